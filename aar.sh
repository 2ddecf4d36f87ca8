#!/usr/bin/env bash
# Unpacks the AARs that pom.xml copies to target/aar: the app's classes.jar files go into
# target/classes, Robolectric's into target/aar/test-classes. One aapt run then links the app's
# res/ with every app AAR's, writing R sources for each of their packages and resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/target"
res=(-S ../src/main/res)
packages=()
for aar in aar/all/*.aar; do
    name=$(basename "$aar" .aar)
    dir=aar/unpacked/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q "$aar" -d "$dir"
    if [ -e "aar/app/$name.aar" ]; then
        unzip -qo "$dir/classes.jar" -x 'META-INF/*' -d classes
        if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
        packages+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"))
    else
        unzip -qo "$dir/classes.jar" -d aar/test-classes
    fi
done
mkdir -p generated-sources/r
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml "${res[@]}" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" \
    -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
