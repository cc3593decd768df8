/*
 * Groups empty nested interfaces under one top-level interface; none of them declares any constant
 * or member.
 */
package com.rp.core;

public interface CommonAppConstant {

    interface FragmentTransition{
    }
    interface DateFormats{
    }
    interface Headers{
    }
    interface ModuleLauncherName{
    }
    interface ResponseConstatnt{
    }
    interface Location{
    }
    interface DeepLink{
    }
    interface Campaign{
    }


}
