/*
 * Single-method callback through which code hands back a CommonDataModel result.
 */
package com.rp.giftcard.core.common.listeners;

import com.rp.giftcard.core.common.CommonDataModel;

public interface CommonCallBackListner {

    void  onDataLoaded(CommonDataModel model);
    
}
