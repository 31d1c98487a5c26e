#!/usr/bin/env bash
# Build step run by Maven (antrun, generate-sources): Maven puts no AAR on a class path and has no
# Android resource step, so this unpacks the AARs that copy-dependencies left in target/aar-main
# (classes into target/classes) and target/aar-test (classes into target/test-classes), makes their
# res/ readable by Debian's aapt 10, and runs aapt over the app's and the libraries' resources:
# R.java for the app and every library package, and target/android/resources.ap_ for Robolectric.
set -euo pipefail
base=$1
target=$2
framework=$3
work="$target/aar"
rm -rf "$work" "$target/generated-sources/aapt"
mkdir -p "$work" "$target/classes" "$target/test-classes" "$target/generated-sources/aapt" "$target/android"

unpack_classes() { # $1 unpacked AAR, $2 class folder, $3 keep Kotlin module files (yes/no)
    local jar
    for jar in "$1/classes.jar" "$1"/libs/*.jar; do
        [ -f "$jar" ] || continue
        unzip -qo "$jar" -d "$2" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA'
    done
    if [ "$3" = no ]; then rm -f "$2"/META-INF/*.kotlin_module; fi
}

res_args=()
packages=()
for aar in "$target"/aar-main/*.aar; do
    dir="$work/$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    unpack_classes "$dir" "$target/classes" yes
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
    # aapt2-only forms that aapt 10 rejects.
    find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i \
        -e 's#<id name="\([^"]*\)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<attr format="[^"]*" name="\(android:[^"]*\)"[[:space:]]*/>#<attr name="\1"/>#g' {} +
    find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i 's#"@id/#"@+id/#g' {} +
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
done
for aar in "$target"/aar-test/*.aar; do
    [ -f "$aar" ] || continue
    dir="$work/test-$(basename "$aar" .aar)"
    unzip -qo "$aar" -d "$dir"
    unpack_classes "$dir" "$target/test-classes" no
done

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay \
    -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" "${res_args[@]}" \
    -A "$base/src/main/assets" -I "$framework" \
    -J "$target/generated-sources/aapt" --extra-packages "$extra" \
    -F "$target/android/resources.ap_"
