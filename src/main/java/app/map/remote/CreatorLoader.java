package app.map.remote;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;

import app.map.errors.UnavailableException;

/**
 * Finds the maps service's creator by class name.
 */
public final class CreatorLoader {

    /**
     * Throws UnavailableException with code 1 when the class is absent, 8 when it cannot be made.
     */
    public static Creator load(Context context) throws UnavailableException {
        IBinder binder;
        try {
            binder = (IBinder) context.getClassLoader().loadClass("com.google.android.gms.maps.internal.CreatorImpl")
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            throw new UnavailableException(1);
        } catch (ReflectiveOperationException | ClassCastException e) {
            throw new UnavailableException(8);
        }
        IInterface local = binder.queryLocalInterface("com.google.android.gms.maps.internal.ICreator");
        return local instanceof Creator ? (Creator) local : new CreatorProxy(binder);
    }
}
