/*
 * Turns the server's BaseResponse envelope into its payload for RxJava chains and maps failures to
 * user-facing text. asTransformer flatMaps each envelope through toResult. A not-ok envelope
 * becomes an IllegalStateException, and an ok one without payload becomes an
 * IllegalArgumentException; both carry the server message. getErrorMessage picks a localized
 * string by exception type, and for HTTP 401 also opens DialogActivity from whichever activity the
 * reflective lookup finds.
 */
package app.net;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.eldavel.bean.UserBean;
import com.eldavel.bean.res.BaseResponse;
import com.google.common.base.Preconditions;
import com.queue.pad.R;

import function.ThrowingFunction;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.Map;

import router.ActivityStyler;

import retrofit2.HttpException;

public class ResponseHelper {

    private Context context;
    private long lastTime = 0;
    private static volatile ResponseHelper instance;

    private ResponseHelper(Context context) {
        this.context = Preconditions.checkNotNull(context);
    }

    /**
     * Keeps only the first context passed in; later callers' contexts are ignored.
     */
    public static ResponseHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (ResponseHelper.class) {
                if (instance == null) {
                    instance = new ResponseHelper(context);
                }
            }
        }
        return instance;
    }

    // Looks up the first non-paused activity record held by ActivityThread via reflection.
    public static Context getCurrentActivity() {
        Activity currentActivity = null;
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            Map<Object, Object> activities = (Map<Object, Object>) activitiesField.get(activityThread);
            for (Map.Entry<Object, Object> activityRecords : activities
                    .entrySet()) {
                Object activityRecord = activityRecords.getValue();
                Class<?> activityRecordClass = activityRecord.getClass();
                Field pausedField = activityRecordClass.getDeclaredField("paused");
                pausedField.setAccessible(true);
                // The first record in the map's iteration order whose paused flag is false wins.
                // If none is unpaused, or a reflective step throws one of the caught exceptions,
                // null is returned.
                if (!pausedField.getBoolean(activityRecord)) {
                    Field activityField = activityRecordClass.getDeclaredField("activity");
                    activityField.setAccessible(true);
                    currentActivity = (Activity) activityField.get(activityRecord);
                    break;
                }
            }
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        return currentActivity;
    }

    // Emits the response payload, or an error when the call failed or carried no payload.
    private static Observable toResult(BaseResponse res) throws Exception {
        // The ok flag is checked before the payload, so a failed call reports
        // IllegalStateException even if it carried data.
        if (!res.isOk()) {
            return Observable.error(new IllegalStateException(res.getMsg()));
        } else {
            Object data = res.getObject();
            if (data != null) {
                return Observable.just(data);
            } else {
                return Observable.error(new IllegalArgumentException(res.getMsg()));
            }
        }
    }

    public String getSuccessMessage(Object data) {
        Preconditions.checkNotNull(data);
        // Only a UserBean payload gets a message, the login-success string; any other payload
        // gives null, and a null payload throws.
        return data instanceof UserBean ? context.getString(R.string.login_success) : null;
    }

    public String getErrorMessage(@NonNull Throwable err) {
        Preconditions.checkNotNull(err);
        String message = err.getMessage();
        // Order matters: SocketTimeoutException, ConnectException and FileNotFoundException all
        // extend IOException, so they must be tested before the IOException branch. A
        // FileNotFoundException, for example, yields the file-not-found text rather than the
        // no-network text.
        if (err instanceof HttpException) {
            if (((HttpException) err).code() == 401) {
                // A 401 keeps the exception's own message as the result and, on every such call,
                // also opens DialogActivity.
                ActivityStyler.build("DialogActivity").navigate(ResponseHelper.getCurrentActivity());
            }
        } else if (err instanceof SocketTimeoutException || err instanceof ConnectException) {
            message = context.getString(R.string.cant_connect_server);
        } else if (err instanceof FileNotFoundException) {
            message = context.getString(R.string.file_not_found);
        } else if (err instanceof IOException) {
            message = context.getString(R.string.error_no_network);
        }

        return message;
    }

    private static ObservableSource toRxResult(Observable res) {
        return res.flatMap((ThrowingFunction<BaseResponse, Observable>) commonResponse -> {
            return toResult(commonResponse);
        });
    }

    public <Res extends BaseResponse<Content>, Content> ObservableTransformer<Res, Content> asTransformer() {

        // Every repository method applies this with compose. Each envelope yields at most one
        // payload or one error.
        return res -> toRxResult(res);
    }
}
