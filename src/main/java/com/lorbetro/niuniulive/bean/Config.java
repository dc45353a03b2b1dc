/*
 * Shared constants: the WeChat app id, the API base address, key names, countdown settings and
 * integer codes for UI actions.
 */
package com.lorbetro.niuniulive.bean;

public class Config {


    public static final String WECHAT_APP_ID = "YOUR_WECHAT_APP_ID";

    public static final String apiUrl = "https://api.niuniu.example/";


    /**
     * Key names for the orientation, resolution, camera-facing and URL values.
     */
    public static final String SCREENORIENTATION = "screen_orientation";
    public static final String VIDEO_RESOLUTION = "video_resolution";
    public static final String FRONT_CAMERA_FACING = "front_camera_face";
    public static final String URL = "url";


    /**
     * Countdown settings: a message id, the end and start indexes, and a step delay in
     * milliseconds.
     */
    public static final int MSG_UPDATE_COUNTDOWN = 1;
    public static final int COUNTDOWN_END_INDEX = 1;
    public static final int COUNTDOWN_START_INDEX = 3;
    public static final int COUNTDOWN_DELAY = 1000; //1秒




    /**
     * Action codes 1 to 8 are all distinct, so a switch can tell the actions apart.
     */
    public static final int TYPE_SWITCH = 1;

    public static final int TYPE_MAX = 2;

    public static final int TYPE_BEAUTY = 3; //处理美颜

    public static final int TYPE_CLOSE = 4; //关闭按钮

    public static final int TYPE_ROTATE = 5; //处理旋转

    public static final int TYPE_HIDDEN = 6; //处理隐藏信息

    public static final int TYPE_PRIVATE = 7; //私信消息


    public static final int TYPE_NOTICE = 8; //消息通知




}
