package com.zalrorel.winkchat.utils.assets;

import android.content.Context;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * assets 目录下的图片
 */
public class AssetsManager {

    /**
     * @param folder assets 下的目录名
     * @return 该目录下各文件的 assets 路径（folder/文件名）；目录不存在时为空列表
     */
    public static List<String> getAssetPicPath(Context context, String folder) {
        List<String> paths = new ArrayList<>();
        try {
            String[] names = context.getAssets().list(folder);
            if (names != null) {
                for (String name : names) {
                    paths.add(folder + "/" + name);
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return paths;
    }
}
