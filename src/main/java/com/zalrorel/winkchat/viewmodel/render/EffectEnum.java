package com.zalrorel.winkchat.viewmodel.render;

import com.faceunity.entity.Effect;
import com.zalrorel.winkchat.R;

import java.util.ArrayList;

/**
 * AR 道具列表：每项是 assets 里的一个道具 bundle；第一项为“无道具”。
 * 道具类型：0 无道具，1 普通道具
 */
public enum EffectEnum {

    EffectNone("none", R.drawable.ar_none_call, "none", 0),
    Effect_bling("bling", R.drawable.ar_bling_call, "effect/normal/bling.bundle", 1),
    Effect_fengya("fengya_ztt_fu", R.drawable.ar_fengya_call, "effect/normal/fengya_ztt_fu.bundle", 1),
    Effect_hudie("hudie_lm_fu", R.drawable.ar_hudie_call, "effect/normal/hudie_lm_fu.bundle", 1),
    Effect_touhua("touhua_ztt_fu", R.drawable.ar_touhua_call, "effect/normal/touhua_ztt_fu.bundle", 1),
    Effect_juanhuzi("juanhuzi_lm_fu", R.drawable.ar_juanhuzi_call, "effect/normal/juanhuzi_lm_fu.bundle", 1),
    Effect_mask_hat("mask_hat", R.drawable.ar_mask_hat_call, "effect/normal/mask_hat.bundle", 1),
    Effect_yazui("yazui", R.drawable.ar_yazui_call, "effect/normal/yazui.bundle", 1);

    private final String bundleName;
    private final int resId;
    private final String path;
    private final int effectType;

    EffectEnum(String name, int resId, String path, int effectType) {
        this.bundleName = name;
        this.resId = resId;
        this.path = path;
        this.effectType = effectType;
    }

    public Effect effect() {
        return new Effect(bundleName, resId, path, effectType);
    }

    /**
     * 该类型的道具（前面加上“无道具”），下标 1 为默认道具
     */
    public static ArrayList<Effect> getEffectsByEffectType(int effectType) {
        ArrayList<Effect> effects = new ArrayList<>();
        effects.add(EffectNone.effect());
        for (EffectEnum e : EffectEnum.values()) {
            if (e.effectType == effectType) {
                effects.add(e.effect());
            }
        }
        return effects;
    }
}
