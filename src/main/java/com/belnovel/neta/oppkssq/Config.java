/*
 * Lazily created singleton holding the app's start-up settings. init must run before the getters
 * return real values. It reads the asset named by BuildConfig.BUNDLE in full and decodes it with
 * AESUtil. It then writes the result to the private file config.properties, loads that file back
 * as Properties and copies each key into a field with a default. Before init, object fields are
 * null and booleans false. An IOException ends the process, while a missing minor config URL
 * throws out of init.
 */
package com.belnovel.neta.oppkssq;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.belnovel.neta.oppkssq.utils.AESUtil;
import com.belnovel.neta.oppkssq.utils.AppUtil;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class Config {
    private static final String TAG = "Config";

    /**
     * Created on the first getInstance call and never replaced afterwards.
     */
    private static Config instance;
    private Context mContext;
    /**
     * 配置
     */
    private Properties mProperties;
    /**
     * 本地游戏id
     */
    private String localGameId;
    private String bundle;
    private String bundleId;
    /**
     * 配置地址解析列表
     */
    private List<String> configUrlDns;
    /**
     * 配置地址
     */
    private String dns;
    /**
     * 次要配置地址
     */
    private String configUrlMinor;
    /**
     * 次要配置地址2
     */
    private String configUrlMinor2;
    /**
     * 是否发布
     */
    private boolean isPublished;
    /**
     * 应用版本号
     */
    private String gameVersion;
    /**
     * 是否隐藏菜单
     */
    private boolean hideMenu;
    /**
     * 预加载目录
     */
    private String preloadPath;
    private String tdTag;
    private String tdGaKey;
    private String tdAdKey;
    private String buglyAppid;
    private String adjustAppToken;
    private boolean disableNativeRender;
    private String aiHelpAppKey;
    private String aiHelpAppDomain;
    private String aiHelpAppId;
    private String sha1Sign;
    /**
     * Starts empty and is kept non-null by setTrackName.
     */
    private String trackName = "";
    private boolean shouldUpdateAfterGetDns = false;

    /**
     * synchronized so concurrent first calls still share one instance; init itself is not
     * synchronized and overwrites every field each time it runs.
     */
    public static synchronized Config getInstance() {
        if (instance == null) {
            instance = new Config();
        }
        return instance;
    }

    private Config() {

    }

    public String getDns() {
        return dns;
    }

    public void init(Context context) {
        mContext = context;
        mProperties = new Properties();
        try {
            // A fresh empty list on every init; nothing in this class adds entries, so
            // getConfigUrlDns gives an empty list after init and null before it.
            configUrlDns = new ArrayList<>();
            InputStream is = context.getAssets().open(BuildConfig.BUNDLE);
            ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
            int len = 0;
            byte[] buffer = new byte[1024];
            while (true) {
                // Reads up to 1024 bytes at a time and appends them until read returns -1, so the
                // whole asset ends up in outputStream whatever its size.
                len = is.read(buffer, 0, 1024);
                if (len == -1) break;
                outputStream.write(buffer, 0, len);
            }
            is.close();
            buffer = AESUtil.decode(outputStream.toByteArray(), BuildConfig.BUNDLE);
            outputStream.close();
            // MODE_PRIVATE replaces any earlier copy, so the properties loaded next always come
            // from this run's decoded bytes.
            FileOutputStream fos = context.openFileOutput("config.properties", Context.MODE_PRIVATE);
            fos.write(buffer);
            fos.close();

            FileInputStream fis = context.openFileInput("config.properties");
            mProperties.load(fis);
            fis.close();
            //读取配置
            localGameId = mProperties.getProperty("local_game_id", "0");
            bundle = mProperties.getProperty("bundle", "default");

            // With no bundle key, bundleId is "default"; otherwise it joins bundle and the version
            // name from AppUtil, e.g. "abc" and "1.3.0" give "abc_1.3.0".
            if ("default".equals(this.bundle)) { // 未设置 bundle
                this.bundleId = bundle;
            } else {
                this.bundleId = this.bundle + "_" + AppUtil.getVersionName(this.mContext);
            }

            dns = mProperties.getProperty("dns", "config.gameserver.example");

            // 添加 get_config_url_minor
            {
                String getUrlMinor = mProperties.getProperty("get_config_url_minor", "");
                if (TextUtils.isEmpty(getUrlMinor)) {
                    // InvalidParameterException is unchecked, so the IOException handler below
                    // does not catch it and init exits leaving every later field unset.
                    throw new InvalidParameterException("获取次要config的地址失败，请检查配置");
                }
                this.configUrlMinor = getUrlMinor;
            }

            // 添加 get_config_url_minor2
            {
                String getUrlMinor2 = mProperties.getProperty("get_config_url_minor2", "");
                // Unlike the first minor URL, this one may stay empty.
                this.configUrlMinor2 = getUrlMinor2;
            }

            // An absent published key counts as true; hide_menu is true only for the exact value
            // "1", so "true" gives false.
            isPublished = mProperties.getProperty("published", "1").equals("1");
            gameVersion = mProperties.getProperty("game_version", "");
            hideMenu = mProperties.getProperty("hide_menu", "0").equals("1");
            // Built from the app's files directory rather than from the properties, with a
            // trailing slash.
            preloadPath = context.getFilesDir().getAbsolutePath() + "/egretGames/";
            tdTag = mProperties.getProperty("td_tag", "");
            tdGaKey = mProperties.getProperty("td_ga_key", "");
            tdAdKey = mProperties.getProperty("td_ad_key", "");
            buglyAppid = mProperties.getProperty("bugly_appid", "");
            adjustAppToken = mProperties.getProperty("adjust_app_token", "");
            // Reset on every init; only setDisableNativeRender changes it afterwards.
            disableNativeRender = false;
            aiHelpAppKey = mProperties.getProperty("ai_help_app_key", "");
            aiHelpAppDomain = mProperties.getProperty("ai_help_app_domain", "");
            aiHelpAppId = mProperties.getProperty("ai_help_app_id", "");
            sha1Sign = mProperties.getProperty("sign", "");
        } catch (IOException e) {
            Log.e(TAG, "读取配置文件失败：", e);
            // Ends the current process, so no caller goes on with a partly filled Config after a
            // read failure.
            android.os.Process.killProcess(android.os.Process.myPid());
        }
    }

    public List<String> getConfigUrlDns() {
        return configUrlDns;
    }

    public String getLocalGameId() {
        return localGameId;
    }

    private String getBundle() {
        return bundle;
    }

    public String getBundleId() {
        return bundleId;
    }

    public String getConfigUrlMinor() {
        return configUrlMinor;
    }

    public String getConfigUrlMinor2() {
        return configUrlMinor2;
    }

    public boolean isPublished() {
        return isPublished;
    }

    public String getGameVersion() {
        return gameVersion;
    }

    public boolean isHideMenu() {
        return hideMenu;
    }

    public String getPreloadPath() {
        return preloadPath;
    }

    public String getTdTag() {
        return tdTag;
    }

    public String getTdGaKey() {
        return tdGaKey;
    }

    public String getTdAdKey() {
        return tdAdKey;
    }

    public String getBuglyAppid() {
        return buglyAppid;
    }

    public String getAdjustAppToken() {
        return adjustAppToken;
    }

    public boolean isDisableNativeRender() {
        return disableNativeRender;
    }

    public void setDisableNativeRender(boolean disableNativeRender) {
        this.disableNativeRender = disableNativeRender;
    }

    public String getAiHelpAppKey() {
        return aiHelpAppKey;
    }

    public String getAiHelpAppDomain() {
        return aiHelpAppDomain;
    }

    public String getAiHelpAppId() {
        return aiHelpAppId;
    }

    public String getSha1Sign() {
        return sha1Sign;
    }

    public String getTrackName() {
        return trackName;
    }

    public void setTrackName(String trackName) {
        // null is stored as an empty string, so getTrackName never returns null.
        this.trackName = trackName != null ? trackName : "";
    }

    public boolean isShouldUpdateAfterGetDns() {
        return shouldUpdateAfterGetDns;
    }

    public void setShouldUpdateAfterGetDns(boolean shouldUpdateAfterGetDns) {
        this.shouldUpdateAfterGetDns = shouldUpdateAfterGetDns;
    }
}
