#!/bin/bash
# Links the app's resources with every AAR's res/ through Debian's aapt, writes R.java for the app
# and each AAR package, unpacks the AARs' classes into target/classes and writes Robolectric's
# test_config.properties. Glide's and SmartRefreshLayout's classes are rewritten to AndroidX by
# tools/Jetify.java. Run by maven-antrun-plugin at generate-sources.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar $T/generated-sources/r
mkdir -p $T/aar $T/classes $T/test-aar-classes $T/test-classes/com/android/tools $T/generated-sources/r
unpack() { # aar, classes dir
    local d=$T/aar/$(basename "$1" .aar)
    mkdir -p "$d" && unzip -qo "$1" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
        [ -f "$j" ] || continue
        case "$1" in
            *glide-4.9.0*|*gifdecoder-4.9.0*|*refresh-*-2.0.5*) java -cp "$T/tools/*" tools/Jetify.java "$j" "$2" ;;
            *) unzip -qo "$j" -d "$2" ;;
        esac
    done
    true
}
RES=(-S src/main/res -S stubs/res)
PKGS=()
for a in $T/aars/*.aar; do
    unpack "$a" $T/classes
    d=$T/aar/$(basename "$a" .aar)
    [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && RES+=(-S "$d/res")
    if [ -s "$d/R.txt" ]; then
        PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
done
for a in $T/test-aars/*.aar; do unpack "$a" $T/test-aar-classes; done
EXTRA=$(IFS=:; echo "${PKGS[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${RES[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk \
    --extra-packages "$EXTRA" \
    -J $T/generated-sources/r -F $T/resources.ap_
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$PWD/$T/resources.ap_
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.cyvora.bank.my
PROPS
