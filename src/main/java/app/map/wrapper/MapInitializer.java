/*
 * Performs one-time startup of the map client. It loads the remote creator, stores the creator's
 * camera-update factory and internal delegate in static holders, then sets a flag guarded by the
 * class lock. It returns 0 on success or when startup is already done, otherwise the loader's
 * error code.
 */
package app.map.wrapper;

import android.content.Context;
import android.os.RemoteException;

import app.map.common.CommonUtils;
import app.map.errors.UnavailableException;
import app.map.remote.CameraUpdateFactoryDelegate;
import app.map.remote.Creator;
import app.map.remote.CreatorLoader;
import app.map.support.InternalDelegateHolder;
import app.map.support.RemoteCallException;

import com.google.android.gms.internal.maps.zze;

import java.util.Objects;

import javax.annotation.concurrent.GuardedBy;

public final class MapInitializer {
    @GuardedBy("MapInitializer.class")
    public static boolean initialized;

    public static synchronized int initialize(Context context) {
        CommonUtils.checkNotNull(context, "Context is null");
        // Later calls return 0 at once. The flag is set only after both delegates are stored, so a
        // failed attempt can be retried.
        if (initialized) {
            return 0;
        }

        Creator creator;
        try {
            creator = CreatorLoader.load(context);
        } catch (UnavailableException e) {
            // A loader failure is returned as its error code instead of thrown, and initialized
            // stays false.
            return e.errorCode;
        }

        try {
            CameraUpdateFactoryDelegate cameraUpdateFactory = creator.getCameraUpdateFactory();
            Objects.requireNonNull(cameraUpdateFactory, "null reference");
            CommonUtils.cameraUpdateFactory = cameraUpdateFactory;
            zze internalDelegate = creator.getInternalDelegate();
            // An internal delegate that is already set is kept, and the newly fetched one is then
            // ignored.
            if (InternalDelegateHolder.delegate == null) {
                Objects.requireNonNull(internalDelegate, "null reference");
                InternalDelegateHolder.delegate = internalDelegate;
            }
            initialized = true;
            return 0;
        } catch (RemoteException e) {
            throw new RemoteCallException(e);
        }
    }
}
