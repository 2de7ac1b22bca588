package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads by this name. It registers the app's mapper, which in
 * turn brings in the mappers of the libraries it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.welvavik.pressure.bp.DataBinderMapperImpl());
  }
}
