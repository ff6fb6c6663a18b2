// Replacement of the router library's runtime (not served by any registry): one navigation to a
// registered route key, with its extras and request code.
package router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

public class RouteRequest {
    private final String path;
    private final Bundle extras = new Bundle();
    private int requestCode = -1;

    RouteRequest(String path) {
        this.path = path;
    }

    public RouteRequest with(String key, Object value) {
        if (value == null) {
            extras.putString(key, null);
        } else if (value instanceof String) {
            extras.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            extras.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            extras.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            extras.putLong(key, (Long) value);
        } else if (value instanceof Double) {
            extras.putDouble(key, (Double) value);
        } else if (value instanceof Parcelable) {
            extras.putParcelable(key, (Parcelable) value);
        } else if (value instanceof Serializable) {
            extras.putSerializable(key, (Serializable) value);
        } else {
            extras.putString(key, value.toString());
        }
        return this;
    }

    public RouteRequest requestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    /** The intent for the registered activity, or null when the key is not registered. */
    public Intent getIntent(Context context) {
        Class<?> target = ActivityStyler.find(path);
        if (target == null || context == null) {
            Log.w("Router", "no route for " + path);
            return null;
        }
        Intent intent = new Intent(context, target);
        intent.putExtras(extras);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    public void navigate(Context context) {
        Intent intent = getIntent(context);
        if (intent == null) {
            return;
        }
        if (requestCode >= 0 && context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            context.startActivity(intent);
        }
    }

    public void navigate(Fragment fragment) {
        Intent intent = getIntent(fragment.getContext());
        if (intent == null) {
            return;
        }
        if (requestCode >= 0) {
            fragment.startActivityForResult(intent, requestCode);
        } else {
            fragment.startActivity(intent);
        }
    }

    /** A new instance of the registered fragment, with the extras as its arguments. */
    public Object createFragment(Context context) {
        Class<?> target = ActivityStyler.find(path);
        if (target == null || !Fragment.class.isAssignableFrom(target)) {
            return null;
        }
        try {
            Fragment fragment = (Fragment) target.getDeclaredConstructor().newInstance();
            fragment.setArguments(new Bundle(extras));
            return fragment;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot create " + target.getName(), e);
        }
    }
}
