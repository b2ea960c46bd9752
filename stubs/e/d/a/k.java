package e.d.a;

import android.app.Activity;

import androidx.activity.ComponentActivity;
import androidx.activity.result.contract.ActivityResultContracts;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the permission library: h starts a request, e adds permissions, f asks for them. */
public final class k {
    private final Activity activity;
    private String[] permissions;

    private k(Activity activity) {
        this.activity = activity;
    }

    public static void g(boolean check) {
    }

    public static k h(Activity activity) {
        return new k(activity);
    }

    public k e(String... group) {
        permissions = group;
        return this;
    }

    public void f(e_2 callback) {
        ((ComponentActivity) activity).getActivityResultRegistry().register("k", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
            List<String> granted = new ArrayList<>(), denied = new ArrayList<>();
            for (String permission : permissions) (Boolean.TRUE.equals(result.get(permission)) ? granted : denied).add(permission);
            if (!granted.isEmpty()) callback.a(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.b(denied, !activity.shouldShowRequestPermissionRationale(denied.get(0)));
        }).launch(permissions);
    }
}
