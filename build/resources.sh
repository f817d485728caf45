#!/usr/bin/env bash
# Android's resource step without Gradle, run by Maven before compiling: unpacks the aars that
# Maven copied to target/aar (their classes into target/classes), compiles src/main/res with the
# aars' res/ into target/app.apk with Debian's aapt, writes each aar package's R class and tells
# Robolectric where the apk and the manifest are. The app's own R stays src/main/java's R.java;
# res/values/public.xml keeps its ids.
set -euo pipefail
cd "$(dirname "$0")/.."
t=target
rm -rf "$t/aar-unpacked" "$t/r" "$t/generated-sources/r"
mkdir -p "$t/aar-unpacked" "$t/r" "$t/classes" "$t/test-classes/com/android/tools"
res=()
packages=()
for aar in "$t"/aar/*.aar; do
    dir="$t/aar-unpacked/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    if [ -f "$dir/classes.jar" ]; then unzip -qo "$dir/classes.jar" -d "$t/classes"; fi
    if [ -d "$dir/res" ]; then res+=(-S "$dir/res"); fi
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -F "$t/app.apk" -J "$t/r" \
    --extra-packages "$(IFS=:; echo "${packages[*]}")"
generated=$(find "$t/r" -name R.java | head -n 1)
for package in "${packages[@]}"; do
    mkdir -p "$t/generated-sources/r/${package//.//}"
    sed "s/^package .*;/package $package;/" "$generated" > "$t/generated-sources/r/${package//.//}/R.java"
done
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$t/app.apk" \
    "$PWD/src/main/AndroidManifest.xml" > "$t/test-classes/com/android/tools/test_config.properties"
