package androidx.databinding;

/**
 * The app's binding component. It declares no getters because the app has no instance binding
 * adapters; bindings receive it as DataBindingUtil's default, which is null.
 */
public interface DataBindingComponent {
}
