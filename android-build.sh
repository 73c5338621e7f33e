#!/usr/bin/env bash
# Run by Maven (generate-sources): unpacks the AARs that Maven lists in target/aars-*.txt, puts their
# classes on the class path (test-scope ones on the test class path), and packages the app's res
# with the libraries' res through Debian's aapt, which also writes the libraries' R classes.
set -euo pipefail
cd "$(dirname "$0")"
t=target
rm -rf $t/aar $t/generated-sources/r
mkdir -p $t/aar $t/classes $t/test-classes/com/android/tools $t/generated-sources/r
res=(-S src/main/res)
packages=()
for aar in $(tr ':' ' ' < $t/aars-all.txt); do
    d=$t/aar/$(basename "$aar" .aar)
    unzip -qo "$aar" -d "$d"
    out=$t/test-classes
    case ":$(cat $t/aars-main.txt):" in *":$aar:"*) out=$t/classes ;; esac
    for jar in "$d"/classes.jar "$d"/libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
    done
    if [ -d "$d/res" ]; then
        # What aapt v10 cannot read in the libraries' res, rewritten in the unpacked copies.
        find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
            -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
            -e 's#<attr( format="[^"]*")? name="(android:[^"]*)"( format="[^"]*")?#<attr name="\2"#g' {} +
        find "$d/res" \( -path '*/layout*' -o -path '*/xml*' -o -path '*/menu*' \) -name '*.xml' \
            -exec sed -i 's#"@id/#"@+id/#g' {} +
        res+=(-S "$d/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)")
    fi
done
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r -F $t/resources.ap_ \
    --extra-packages "$(IFS=:; echo "${packages[*]}")" "${res[@]}"
# The app's R is src/main/java/com/norvalin/bettingtips/R.java, pinned by res/values/public.xml.
rm $t/generated-sources/r/com/norvalin/bettingtips/R.java
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=com.norvalin.bettingtips\n' \
    "$PWD/src/main/AndroidManifest.xml" "$PWD/$t/resources.ap_" > $t/test-classes/com/android/tools/test_config.properties
