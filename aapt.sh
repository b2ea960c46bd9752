# AAR classes into target/classes; app and AAR resources linked into R and target/app.ap_
set -e
cd target/dependency
for a in *.aar; do d=${a%.aar}; unzip -qo $a -d $d; [ ! -f $d/classes.jar ] || unzip -qo $d/classes.jar -d ../classes; done
sed -i -e 's/<id /<item type="id" /' -e 's/<attr format="[^"]*" name="android:/<attr name="android:/' -e 's/"@id\//"@+id\//g' */res/*/*.xml
pkgs=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' */AndroidManifest.xml | sort -u | paste -sd:)
res=$(for r in */res; do echo -S target/dependency/$r; done)
cd ../..; rm -rf target/r target/maven-status; mkdir -p target/r target/classes/com/android/tools
aapt p -fm --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk -J target/r -F target/app.ap_ --extra-packages $pkgs
javac -nowarn -d target/classes $(find target/r -name R.java)
echo android_resource_apk=target/app.ap_ > target/classes/com/android/tools/test_config.properties
