#!/usr/bin/env bash
# Prepares what Maven alone cannot do for an Android app: stages the sources that are in the
# build, puts the AARs' classes on the class path, links the resources with Debian's aapt
# (R.java and the resource APK) and writes Robolectric's test_config.properties.
# Called by the pom in generate-sources, with the project's root and build directory.
set -euo pipefail
root=$(cd "$1" && pwd)
out=$2
mkdir -p "$out"
out=$(cd "$out" && pwd)
aars=$out/aar
# Each AAR copied by the pom is unpacked once into a folder of its own.
mkdir -p "$aars"
for f in "$out"/aar-files/*.aar; do
    d=$aars/$(basename "$f" .aar)
    [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
framework=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java and stubs/ (and the tests), less the files listed in build/excluded.txt.
excluded=$(mktemp)
grep -v '^\s*#' "${EXCLUDED_LIST:-$root/build/excluded.txt}" 2>/dev/null | sed '/^\s*$/d' | sort -u > "$excluded" || true
stage() {
    local staged=$1
    shift
    rm -rf "$staged"
    mkdir -p "$staged"
    for base in "$@"; do
        [ -d "$root/$base" ] || continue
        (cd "$root/$base" && find . -name '*.java' | sed 's|^\./||') | while read -r f; do
            if ! grep -qxF "$base/$f" "$excluded"; then
                mkdir -p "$staged/$(dirname "$f")"
                ln -sf "$root/$base/$f" "$staged/$f"
            fi
        done
    done
}
stage "$out/staged-src" src/main/java stubs
# Room generates its DAOs afresh each build; an old copy left as a source makes it fail.
rm -rf "$out/generated-sources/annotations"
stage "$out/staged-test-src" src/test/java
rm -f "$excluded"

# 2. AARs: classes.jar (and libs/*.jar) unpacked where javac and surefire find them.
mkdir -p "$out/classes"
stamp=$out/aar-classes.stamp
if [ ! -f "$stamp" ] || [ -n "$(find "$aars" -mindepth 1 -maxdepth 1 -type d -newer "$stamp" 2>/dev/null | head -1)" ]; then
    for jar in "$aars"/*/classes.jar "$aars"/*/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$out/classes" -x 'META-INF/*' 2>/dev/null || true
    done
    touch "$stamp"
fi

# 3. Resources: the app's res first (it wins), then each AAR's res, fixed for aapt v1.
fixed=$out/aar-res
ress=(-S "$root/src/main/res")
pkgs=()
for dir in "$aars"/*/; do
    name=$(basename "$dir")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" 2>/dev/null | head -1 || true)
    [ -n "$pkg" ] && pkgs+=("$pkg")
    [ -d "$dir/res" ] || continue
    if [ ! -d "$fixed/$name" ]; then
        mkdir -p "$fixed/$name"
        cp -r "$dir/res/." "$fixed/$name/"
        find "$fixed/$name" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\).*' -exec rm -rf {} +
        find "$fixed/$name" -name '*.xml' -exec sed -i \
            -e 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g' \
            -e '/<macro /d' \
            -e 's|<attr format="[^"]*" name="android:\([^"]*\)"|<attr name="android:\1"|g' \
            -e 's|<attr name="android:\([^"]*\)" format="[^"]*"|<attr name="android:\1"|g' \
            -e '/name="android:lStar"/d' {} +
        find "$fixed/$name" -path '*/layout*' -name '*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +
    fi
    ress+=(-S "$fixed/$name")
done
gen=$out/generated-sources/r
mkdir -p "$gen"
assets=()
[ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx 'com.healthcare.bloodpressure.ai' | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$root/src/main/AndroidManifest.xml" "${ress[@]}" "${assets[@]}" \
    -I "$framework" -J "$gen" --extra-packages "$extra" -F "$out/resources.ap_"

# 4. Robolectric finds the app's resources and manifest through this file.
cfg=$out/test-classes/com/android/tools
mkdir -p "$cfg"
cat > "$cfg/test_config.properties" <<PROPS
android_resource_apk=$out/resources.ap_
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_custom_package=com.healthcare.bloodpressure.ai
PROPS
