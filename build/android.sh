#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (classes into target/classes, the test ones into
# target/test-classes), links the app's and the libraries' resources with Debian's aapt into
# target/resources.ap_ with R under target/generated-sources/r, and writes Robolectric's
# test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf $t/aar/unpacked
mkdir -p $t/aar/unpacked $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=()
pkgs=()
for aar in $t/aar/main/*.aar $t/aar/test/*.aar; do
    name=$(basename "$aar" .aar)
    case $aar in
        */test/*) [ -e $t/aar/main/$name.aar ] && continue; classes=$t/test-classes ;;
        *) classes=$t/classes ;;
    esac
    out=$t/aar/unpacked/$name
    unzip -q -o "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
        [ -e "$jar" ] && unzip -q -o "$jar" -d $classes -x 'META-INF/MANIFEST.MF'
    done
    if [ $classes = $t/classes ] && [ -d "$out/res" ]; then
        res+=(-S "$out/res")
        pkgs+=("$(grep -o 'package="[^"]*"' "$out/AndroidManifest.xml" | head -1 | cut -d'"' -f2)")
    fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res[@]}" -A src/main/assets \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -J $t/generated-sources/r -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.renlelix.iphone8.keyboard.emoji
PROPS
