package org.cocos2dx.javascript;

/**
 * Told whether a rewarded video could be had; MyVivoSdk reports a failed load as false.
 */
public interface MyVideoCallBack {
    public void result(boolean success);
}
