// Stand-in for the FaceUnity demo module's Effect (an AR prop's descriptor; the vendor's module is
// not served by any registry): the prop's bundle name, icon, bundle path in assets and type, as the
// app's EffectEnum builds it.
package com.faceunity.entity;

public class Effect {
    private final String bundleName;
    private final int iconId;
    private final String path;
    private final int effectType;

    public Effect(String bundleName, int iconId, String path, int effectType) {
        this.bundleName = bundleName;
        this.iconId = iconId;
        this.path = path;
        this.effectType = effectType;
    }

    public String getName() {
        return bundleName;
    }

    public int getIconId() {
        return iconId;
    }
}
