package com.lanvilor.clubapparel.store.presentation.view.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.widget.FrameLayout;

import com.google.android.gms.common.GooglePlayServicesUtil;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Stands in for what a device has and Robolectric lacks: the Play services and Play Store packages
 * (so the map screen's availability check passes) and a maps renderer that draws nothing and hands
 * the screen's own getMapAsync its map. Pins the screen adds are kept in {@link #markers}.
 */
public final class PlayServicesStandIn {
    static final List<MarkerOptions> markers = new ArrayList<>();
    /** Where the map's camera stands; a move the screen asks for ends in its camera-idle listener. */
    private static CameraPosition camera;
    private static Object idleListener;
    private static Method idle;

    private PlayServicesStandIn() {
    }

    public static void install(Context context) throws Exception {
        markers.clear();
        camera = null;
        idleListener = null;
        idle = null;
        // the packages carry the certificate the client library itself accepts for Play services
        Field certs = Class.forName("com.google.android.gms.common.zzm").getDeclaredField("zza");
        certs.setAccessible(true);
        Object cert = ((Object[]) certs.get(null))[0];
        Method bytes = cert.getClass().getSuperclass().getDeclaredMethod("zzf");
        bytes.setAccessible(true);
        for (String name : new String[] {"com.google.android.gms", "com.android.vending"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.versionCode = GooglePlayServicesUtil.GOOGLE_PLAY_SERVICES_VERSION_CODE;
            info.signatures = new Signature[] {new Signature((byte[]) bytes.invoke(cert))};
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            info.applicationInfo.enabled = true;
            shadowOf(context.getPackageManager()).installPackage(info);
        }
        // the renderer the library would load from Play services
        Field creator = creator();
        creator.set(null, renderer(context, creator.getType(), null));
    }

    /** Forgets the renderer, so later tests' maps find Play services missing again. */
    public static void uninstall() throws Exception {
        creator().set(null, null);
    }

    /** The user drags the map so that its centre is at target (the camera settles at once). */
    public static void dragTo(LatLng target) throws Exception {
        camera = new CameraPosition(target, camera == null ? 15f : camera.zoom, 0f, 0f);
        if (idleListener != null) {
            idle.invoke(idleListener);
        }
    }

    private static Field creator() throws Exception {
        Field creator = Class.forName("com.google.android.gms.maps.internal.zzca").getDeclaredField("zzc");
        creator.setAccessible(true);
        return creator;
    }

    /** A renderer interface answered plainly: maps ready at once, pins recorded, views empty. */
    private static Object renderer(Context context, Class<?> type, MarkerOptions pin) {
        String id = "m" + markers.indexOf(pin);
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, m, args) -> {
            Class<?> r = m.getReturnType();
            switch (m.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "getMapAsync":
                    Class<?> map = Class.forName("com.google.android.gms.maps.internal.IGoogleMapDelegate");
                    m.getParameterTypes()[0].getDeclaredMethods()[0].invoke(args[0], renderer(context, map, null));
                    return null;
                case "addMarker":
                    markers.add((MarkerOptions) args[0]);
                    return renderer(context, r, (MarkerOptions) args[0]);
                case "getId":
                    return id;
                case "getPosition":
                    return pin == null ? null : pin.getPosition();
                case "getCameraPosition":
                    return camera;
                case "setOnCameraIdleListener":
                    idleListener = args[0];
                    idle = m.getParameterTypes()[0].getDeclaredMethods()[0];
                    return null;
                case "newCameraPosition":
                case "newLatLngZoom":
                    return ObjectWrapper.wrap(args[0]);
                case "moveCamera":
                case "animateCamera":
                    Object to = ObjectWrapper.unwrap((IObjectWrapper) args[0]);
                    if (to instanceof CameraPosition || to instanceof LatLng) {
                        LatLng target = to instanceof LatLng ? (LatLng) to : ((CameraPosition) to).target;
                        new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                            try {
                                dragTo(target);
                            } catch (Exception e) {
                                throw new IllegalStateException(e);
                            }
                        });
                    }
                    return null;
                default:
                    break;
            }
            if (r == IObjectWrapper.class) {
                return ObjectWrapper.wrap(new FrameLayout(context));
            } else if (r == boolean.class) {
                return false;
            } else if (r == int.class || r == float.class) {
                return r == int.class ? (Object) 0 : (Object) 0f;
            }
            return r.isInterface() ? renderer(context, r, null) : null;
        });
    }
}
