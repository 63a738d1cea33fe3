#!/usr/bin/env bash
# Given the classpath and the AARs: makes target/classes and target/app.apk.
set -e
rm -rf target/classes target/aar target/r
mkdir -p target/aar target/classes target/r/com/ixvafen/materiallivewallpaper/databinding
for aar in "${@:2}"; do
  dir=target/aar/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$dir"
  [ ! -f "$dir/classes.jar" ] || unzip -qo "$dir/classes.jar" -d target/classes
  [ -d "$dir/res" ] || continue
  # This aapt knows neither <id/> nor android:lStar.
  find "$dir/res" -name '*.xml' -exec sed -i 's/<id name=/<item type="id" name=/; s/<attr name="android:lStar"/<attr format="float" name="android_lStar"/' {} +
  res+=" -S $dir/res"
  packages+=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml"):
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $res -A src/main/assets \
  -I /usr/share/android-framework-res/framework-res.apk --extra-packages "$packages" -J target/r -F target/app.apk
# The view bindings, as Gradle makes them from the layouts.
binding() { # layout, view id, view class
  class=$(sed -E 's/(^|_)(.)/\U\2/g' <<< "$1")Binding
  cat > target/r/com/ixvafen/materiallivewallpaper/databinding/$class.java <<EOF
package com.ixvafen.materiallivewallpaper.databinding;
import android.view.*;
import com.ixvafen.materiallivewallpaper.R;
public final class $class {
    private final View rootView;
    public final $3 $2;
    private $class(View rootView) { this.rootView = rootView; $2 = rootView.findViewById(R.id.$2); }
    public View getRoot() { return rootView; }
    public static $class inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.$1, parent, false);
        if(attachToParent) parent.addView(root);
        return new $class(root);
    }
}
EOF
}
for layout in fragment_about fragment_all_data fragment_categories; do binding $layout recView androidx.recyclerview.widget.RecyclerView; done
binding fragment_privacy_policy desc android.widget.TextView
javac -nowarn -d target/classes -cp "$1" $(find target/r stubs -name "*.java")
