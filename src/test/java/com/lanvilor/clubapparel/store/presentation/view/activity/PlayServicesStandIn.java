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
final class PlayServicesStandIn {
    static final List<MarkerOptions> markers = new ArrayList<>();

    private PlayServicesStandIn() {
    }

    static void install(Context context) throws Exception {
        markers.clear();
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
    static void uninstall() throws Exception {
        creator().set(null, null);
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
