# Links the app's resources and assets (with the database made from src/main/db) with every AAR's resources into R classes and one resource apk,
# and unpacks each AAR's classes onto the class path. Run by Maven in generate-sources.
set -e
T=target; mkdir -p $T/classes $T/generated-sources/r $T/test-classes/com/android/tools $T/assets
# The prebuilt database that SqliteHelper copies on first start, under the name that it opens, is made from its schema.
DB=$T/assets/VasavadaTuition.sqlite
cp -r src/main/assets/. $T/assets/; rm -f $DB
sqlite3 $DB < src/main/db/schema.sql
RES=""; PK=""
for a in $T/aar/*.aar; do d=$T/aarx/$(basename $a .aar)/; mkdir -p $d; (cd $d && unzip -qo ../../../$a)
  [ -f $d/classes.jar ] && (cd $T/classes && unzip -qo ../../$d/classes.jar -x 'META-INF/*' >/dev/null 2>&1)
  if [ -s $d/R.txt ]; then PK="$PK:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml)"; fi
  [ -d $d/res ] && RES="$RES -S $d/res"
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $RES \
  -I /usr/share/android-framework-res/framework-res.apk -A $T/assets -J $T/generated-sources/r -F $T/app.ap_ --extra-packages ${PK#:}
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\n' "$PWD/$T/app.ap_" "$PWD/src/main/AndroidManifest.xml" > $T/test-classes/com/android/tools/test_config.properties
