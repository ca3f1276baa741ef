#!/usr/bin/env bash
# Unpacks the AARs' classes into target/classes, jetifies SmartRefreshLayout, links the resources with Debian's aapt
# (R classes and target/resources.ap_) and writes Robolectric's test_config.properties.
set -euo pipefail
cd "$(dirname "$0")/.."
base=$PWD
t=target
mkdir -p $t/aar $t/jetified $t/classes $t/test-classes/com/android/tools $t/generated-sources/r

jetify_in=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    case $name in
        refresh-*) [ -f $t/jetified/$name.aar ] || jetify_in+=("$aar" "$t/jetified/$name.aar") ;;
    esac
done
if [ ${#jetify_in[@]} -gt 0 ]; then
    java -cp "$t/jetifier/*" build/Jetify.java "${jetify_in[@]}"
fi

res_args=()
packages=()
for aar in $t/aars/*.aar; do
    name=$(basename "$aar" .aar)
    src=$aar
    [ -f $t/jetified/$name.aar ] && src=$t/jetified/$name.aar
    dir=$t/aar/$name
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$src" -d "$dir"
        [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d $t/classes -x "META-INF/*" >/dev/null 2>&1
        for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -qo "$jar" -d $t/classes -x "META-INF/*" >/dev/null 2>&1; done
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done

assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res \
    "${res_args[@]}" --extra-packages "$extra" -I /usr/share/android-framework-res/framework-res.apk \
    "${assets[@]}" -F $t/resources.ap_

cat > $t/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_assets=$base/src/main/assets
android_resource_apk=$base/$t/resources.ap_
android_custom_package=com.defg.dfg
PROPS
