package com.unity3d.player;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.bannermimo.MMAdBanner;
import com.xiaomi.ad.mediation.bannermimo.MMBannerAd;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMAdFullScreenInterstitial;
import com.xiaomi.ad.mediation.fullscreeninterstitial.MMFullScreenInterstitialAd;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;
import com.xiaomi.ad.mediation.template.MMAdTemplate;
import com.xiaomi.ad.mediation.template.MMTemplateAd;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnExitListner;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;

import java.util.Calendar;
import java.util.List;

class AdsActivity_XiaoMi extends Activity {
    public static final String ChannelID = "2028";
    public static final String Channel = "xiaomi";
    //当前版本包是不是测试包，true是，false不是
    public static final boolean DemoTest = false;
    public static final boolean Interstitial_Switch = true;
    public static final boolean Banner_Switch = true;
    public static final boolean Rewarded_Switch = true;
    public static final boolean Destory_Old_Banner = true;//false从不销毁， true每次销毁;

    public static String TAG = "xxx";

    public static AdsActivity_XiaoMi mActivity = null;
    public static boolean TestPackage = true;//打Demo包,true是，false不是
    public static boolean MustLogIn = true;//玩游戏是否必须登录，默认是必须登录
    public static boolean Click_With_Download = false;//是否只计算下载的点击率，默认计算所有点击
    public static boolean ShowTip = false;//接收输入参数决定是否打印日志
    private static boolean isLandScape = true;//当前的游戏是横屏还是竖屏，true是横屏，false是竖屏
    public static boolean ADtag = true;//广告弹窗的间隔标志。

    public  static final int Automatic_click_rate = -1;//自动触发的展示间隔
    public static int ClickNum;//已记录的点击次数
    public static int ClickTimes = 5;//无围点时候的广告设定次数
    public static int PlayButtonDelay;//有围点时候广告一个周期内需要播放的间隔/次数
    public static int UniversalDelayTime;//两次广告时间间隔时间/秒
    public static String UmKey = null;
    public static String Rewarded_ID;
    public static String Banner_ID;
    public static String Native_ID;
    public static String Interstitial_ID;


    public Calendar calendar;//当前时间对象



    public static final boolean ShowLoginPanel = true;//true显示登录面板，false使用默认账户登录
    public static final boolean Banner_Loop_Play = true;//轮播的开关
    public static boolean LunBo_Trigger = false;//轮播的触发机制，true为触发，false为不触发
    public static final int LunBo_Delay = 60;//轮播延时，单位为秒
    public static final int Banner_LandScape_Size = 125;//横版的banner大小统一设定为125
    public static final int Banner_Portrait_Size = 100;//竖版Banner大小统一设定为100
    public static final int Native_Size = 60;//原生广告四个边的padding值
    public static final int Banner_LunBo = 60;//轮播间隔，单位为秒
    public static int LunBo_Gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;//轮播的位置
    public static int Banner_Gravity = Gravity.TOP;//横幅的位置
    public static final float LunBo_Waith = 0.75f;//轮播形成的底部广告宽度比例
    public static final float LunBo_Heigh = 0.2f;//底部广告的高度
    private View BannerView;
    public int heightPixels;
    public int widthPixels;
    public boolean isShow = false;
    public boolean isBannerShow = false;
    public boolean _dontShowAD =  false;
    private boolean AD_SDK_IsInited = false;
    private boolean NativeInCD = false;//原生广告进入展示间隔
    public DisplayMetrics displayMetrics = new DisplayMetrics();
    public boolean isPlayButton=false;
    public static AlertDialog alerdialog;
    public int AlerdialogLayoutParams = 2011;
    protected UnityPlayer mUnityPlayer;

    private static int TestNum;
    public LinearLayout view1;
/// <summary>
/// 原声广告
/// </summary>
    private MMTemplateAd mNativeAd;
    private MMAdTemplate mAdTemplate;

    private ViewGroup mNativeContainer;
    private MMAdBanner mAdBanner;
    private ViewGroup mTemplateContainer;

/// <summary>
/// 插屏广告
/// </summary>
    private MMAdFullScreenInterstitial mAdFullScreenInterstitial;

    private MMAdRewardVideo mAdRewardVideo;
/// <summary>
/// 横幅广告
/// </summary>
    private MMBannerAd mBannerAd;
    private ViewGroup mBannerContainer;
    private final String BANNER_TAG_ID = "28e12557924f47bcde1fb4122527a6bc";

   //开发调用接口管理专用
   private static int OnTestKeyDown = 0;



/// <summary>
/// 延时120秒后允许展示横幅广告
/// </summary>
    public void LoadBannerDelay()
    {
        // The delay timer is armed only while showing is still off. Once isBannerShow is true it
        // stays true, because nothing here resets it.
        if (!isBannerShow)
        {
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    isBannerShow=true;
                }
            }, 1000 * 120);
        }
    }

    /**
     * 判断展示环境权限
     * @return
     */
    public boolean DontShowAD(){
        // Test packages and log mode both override the promotion-period block. Only a release
        // build with logging off obeys _dontShowAD.
        if(TestPackage)//测试模式一直展示AD
            return false;
        if (ShowTip)//日志模式展示广告
        {
            return false;
        }
        return _dontShowAD;//判断推广期
    }

    //推广期
    //判断当前时间是否早于资源中设定的日期
    private boolean BeforeTheDate()
    {
        calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);// 获取年份
        // Calendar months are zero-based, so 1 is added to match the resource value.
        int month = calendar.get(Calendar.MONTH) + 1;// 获取月份
        int day = calendar.get(Calendar.DATE);// 获取日期
        int hour = calendar.get(Calendar.HOUR_OF_DAY);// 小时
        int years = getResources().getInteger(R.integer.year);
        int months = getResources().getInteger(R.integer.month);
        int days = getResources().getInteger(R.integer.day);
        int hours = getResources().getInteger(R.integer.hour);
        Print("现在是："+"\n"+year+"年"+month+"月"+day+"日"+hour+"时");
        // Compares the date lexicographically as year, month, day and hour. The result is true
        // strictly before the configured hour. For example, with a limit of 2 o'clock on the given
        // day, 1:59 is before and 2:00 is not.
        if(year<years)//设定年份之前
        {
            return true;
        }
        else if(year==years)//今年之内，月前可以，后不可以
        {
            if (month < months) {
                return true;
            }else if (month==months)//今月之内，日前可以，后不可以
            {
                if (day<days)
                {
                    return true;
                }else if (day==days)
                {
                    if (hour<hours)
                    {
                        return true;
                    }
                }
            }
        }
        return  false;
    }

    /**
     * Log打印函数
     * @param str:需打印的内容
     */
    public static void Print(final String str)
    {
       Print(str,ShowTip);
    }
    public static void Print(final String str,boolean tag)
    {
        if(tag)
        {
            Log.e(TAG, str);
        }

    }

    //用以读取xml里面的bool变量
    public static boolean getBoolean(int ID)
    {
        return  mActivity.getResources().getBoolean(ID);
    }

    //用以读取xml里面的int变量
    public static int getInteger(int ID){
        return  mActivity.getResources().getInteger(ID);
    }

    /**
     * 弹出提示，10秒内无法重复弹出
     * @param string: 需展示在弹窗的字符
     */

    static public void ForcedPopoutInfo(final String string)
    {
        ADtag = true;
        PopoutInfo(string);
    }
    static public void PopoutInfo(final String string){

        // ADtag gates toasts so that at most one appears every 10 seconds. ForcedPopoutInfo
        // reopens the gate first, so its message always shows.
        if (ADtag) {
            Toast.makeText(mActivity,string,Toast.LENGTH_LONG).show();
            ADtag = false;
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    //弹窗间隔
                    ADtag = true;
                    System.out.println(ADtag);
                }
            }, 10000);
        }
    }

    /**
     * 原生广告展示成功则回调
     */
    public void Native_AdDisPlaySuccess()
    {
        NativeInCD(getInteger(R.integer.UniversalDelayTime));
    }
    public  void Native_AdDisPlayFaild(){
        NativeInCD(1);
    }

    /**
     * 原生广告轮播结果回调
     */
    public void Native_LunBoDisPlaySuccess(){}
    public void Native_LunBoDisPlayFaild(){}

    /**
     * 插屏广告展示成功
     */
    public void Interstitial_AdDisPlaySuccess()
    {
    }
    public void Interstitial_AdDisPlayFaild()
    {
      PopoutInfo("暂无插屏");
    }
    /**
     * 横幅广告展示结果回调
     */
    public void Banner_AdDisPlaySuccess()
    {

    }
    public void Banner_AdDisPlayFaild()
    {

    }


    /**
     * 需要在游戏暂停时候，或者恢复的时候，释放广告资源
     */

    public void AppOnPause()
    {
    }
    public void AppOnResume()
    {

        // On every resume, the current native and banner ads are released. The banner loop's next
        // scheduled ShowBanner then builds fresh ones.
        DestroyNative();
        DestroyBanner();
    }

    public void AppOnKeyDown()
    {
        miAppExit();
    }



    // 1橱窗广告接入
    public void ShowNative()
    {
        // While the cooldown is active, the request is dropped rather than queued.
        if (NativeInCD) {
            Print("原生广告处于 " + getInteger(R.integer.UniversalDelayTime) + " 秒最短展示间隔中");
            return;
        }
        requestAd();
    }
    //模板广告
    public void ShowNative(boolean isADTemplate){
        // The template path skips the cooldown check that the plain ShowNative applies.
        if(isADTemplate){
            requestAd();
        }else {
            ShowNative();
        }
    }
/// <summary>
/// 2.横幅广告
/// </summary>
/// <returns></returns>
    public void ShowBanner(){

        LoadBannerAD();
    }

    /// <summary>
    /// 3 激励广告
    /// </summary>
    /// <returns></returns>
    public void ShowRewardAD()
    {
        ShowRewardAD(null,null);
    }

    private String GameObjectName = "";
    private String MethodName = "";
    private String ValueName = "";
    public void ShowRewardAD(String GameObjectName, String MethodName)
    {
        ShowRewardAD(GameObjectName,MethodName,null);
    }

    public void ShowRewardAD(String GameObjectName, String MethodName,String Value)
    {
        Print("调用激励广告。");

        // The target object, method and value are kept until RewardCallBack sends them to Unity
        // and then clears them. A second call before the reward fires overwrites the first target.
        this.GameObjectName = GameObjectName;
        this.MethodName = MethodName;
        this.ValueName = Value;

        // Consumes a ready ad exactly once. Without a ready ad, NeedShowReward makes the next
        // successful load display immediately instead of only caching it.
        if (RewardIsReady) {
            RewardIsReady = false;
            DisPlayRewardAD();
        } else {
            NeedShowReward = true;
            LoadRewardAD();
        }
    }


    /**
     * A new cooldown is refused while one is running, so the first interval decides when showing
     * is allowed again. For example, with a time of 30, showing is blocked for 30000 ms.
     */
    private void NativeInCD(int time)
    {

        if (NativeInCD) {
            Print("原生广告正处于一个最短展示间隔中，不接受新的展示间隔设定。");
            return;
        }
        NativeInCD = true;
        Print("原生广告进入 " + time + " 秒最短展示间隔。",true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //展示间隔结束
                NativeInCD = false;
            }
        }, time * 1000);
    }
    private void NativeInCD(float time)
    {

        if (NativeInCD) {
            Print("原生广告正处于一个最短展示间隔中，不接受新的展示间隔设定。");
            return;
        }
        NativeInCD = true;
        Print("原生广告进入 " + time + " 秒最短展示间隔。",true);
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                //展示间隔结束
                NativeInCD = false;
            }
        }, (int)(time * 1000));
    }

/// <summary>
/// 控制广告展示的触发点，ShowADOnPlay是在游玩的时候展示广告
/// </summary>
/// <param name="str"></param>

    public void ShowADOnPlay(String str)
    {
        Print(str);
        ShowADOnPlay();
    }
    public void ShowADOnPlay(String str,Boolean b)
    {
        Print(str,b);
        ShowADOnPlay();
    }
    public void ShowADOnPlay()
    {
        Print("ShowADOnPlay");
        ClickNum++;
        Print(ClickNum+"/"+ClickTimes);
        // Playing triggers a native ad only after more than ClickTimes calls. For example, with
        // ClickTimes at 5, the sixth call is the first to try. The counter is never reset here, so
        // every later call tries again, subject to the cooldown.
        if (ClickNum >ClickTimes)
        {
            isPlayButton=true;
            ShowNative();
        }
    }
    public void ShowADOnAnyWhere(String str)
    {
        Print(str);
        ShowADOnAnyWhere();
    }
    public void ShowADOnAnyWhere(String str,Boolean b)
    {
        Print(str,b);
        ShowADOnAnyWhere();
    }
    public void ShowADOnAnyWhere()
    {
        Print("ShowADOnAnyWhere");
        ShowNative();
    }
    //显示广告，不带返回值
    public void ShowADOnFinish()
    {
        Print("ShowADOnFinish");
        ShowADOnAnyWhere();
    }
    public void ShowVideo()
    {
        Print("ShowVideo,no Reward");
        ShowRewardAD();
    }
    public void ShowVideo(String str_a,String str_b,String str_c)
    {
        Print("ShowVideo");
        ShowRewardAD(str_a,str_b,str_c);
    }
    public void SignOut(){
    }
    public void LoginSuccess()
    {
    }





    /// <summary>
    /// 退出游戏,不带任何参数。
    /// </summary>
    // 调用Mi SDK
    public void miAppExit() {
        Print("UnityExit");
        MiCommplatform.getInstance().miAppExit(mActivity, new OnExitListner() {
                    @Override
                    public void onExit(int code) {
                        // Only exit code 10001 kills the process. Any other code leaves the game
                        // running.
                        if (code == 10001) {
                            android.os.Process.killProcess(android.os.Process.myPid());
                        }
                    }
        });
    }

    public void Exit()
    {
        Print("Exit",true);
        miAppExit();


    }
    /// <summary>
    /// 设置客服邮箱、隐私政策与更多精彩，统一回传 -1
    /// </summary>
    public void SetEmail(String GameObjectName, String MethodName,String Value)
    {
        Log.e(TAG, "配置客服邮箱");
        UnityPlayer.UnitySendMessage(GameObjectName, MethodName, "-1");
    }
    public void SetPolicy(String GameObjectName, String MethodName,String Value)
    {
        Log.e(TAG, "配置隐私政策");
        UnityPlayer.UnitySendMessage(GameObjectName, MethodName, "-1");
    }
    public void SetMoreGame(String GameObjectName, String MethodName,String Value)
    {
        Log.e(TAG, "配置更多精彩");
        UnityPlayer.UnitySendMessage(GameObjectName, MethodName, "-1");
    }
    public void Policy()
    {
        Log.e(TAG, "打开隐私政策");
    }
    public void MoreGame()
    {
        SignOut();
    }
/// <summary>
/// 开发阶段调试用方法,在包名为测试包时候有效，关闭测试模式之后无效
/// </summary>
    public void ShowTestChaPing(){
        Print("ShowTestChaPing");
        if(getBoolean(R.bool.TestPackage))
        LoadInterstitial();
    }
    public void ShowTestTable(){
        Print("ShowTestTable");
        if(getBoolean(R.bool.TestPackage))
        LoadInterstitial();
    }
    public void ShowTestNative(){
        Print("ShowTestNative");
        requestAd();
    }
    /// <summary>
    /// 初始化
    /// </summary>
    /// <returns></returns>

    public void initConstants()
    {
        //获取展示的日志
        ShowTip = getBoolean(R.bool.ShowTip);
        if (getBoolean(R.bool.BannerOnTheTop))
        {
            LunBo_Gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
            Banner_Gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
        }
        else{
            LunBo_Gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
            Banner_Gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
        }
        //初始化权限参数
       _dontShowAD = BeforeTheDate();
        //当前是否测试包
        TestPackage = getBoolean(R.bool.TestPackage);
        //是否是横屏
        isLandScape = getBoolean(R.bool.isLandScape);
        //下载后才计算一次点击
        Click_With_Download =getBoolean(R.bool.Click_With_Download);
        //检测是否必须登录才能玩游戏
        MustLogIn  = getBoolean(R.bool.MustLogIn);
        //轮播的触发机制
        LunBo_Trigger = getBoolean(R.bool.LunBo_Trigger);
        //游戏触发广告所需的点击次数
        ClickTimes = !LunBo_Trigger?getResources().getInteger(R.integer.ClickTimes):getResources().getInteger(R.integer.ClickTimesInLunBo);
        //一个周期内的播放间隔
        PlayButtonDelay = !LunBo_Trigger?getResources().getInteger(R.integer.PlayButtonDelay):getResources().getInteger(R.integer.PlayButtonDelayInLunBo);
        //非激励广告的默认间隔时间
        UniversalDelayTime = !LunBo_Trigger? getResources().getInteger(R.integer.UniversalDelayTime):getResources().getInteger(R.integer.UniversalDelayTimeInLunBo);

        UmKey = getString(R.string.UmKey);
        //各广告位使用的广告ID
        Rewarded_ID = !TestPackage ?getString(R.string.Rewarded_ID) : "testx9dtjwj8hp";
        Banner_ID = !TestPackage ?getString(R.string.Banner_ID) : "testw6vs28auh3";
        Native_ID = !TestPackage ?getString(R.string.Native_ID) : "testu7m3hc4gvm";
        Interstitial_ID = !TestPackage ?getString(R.string.Interstitial_ID) : "testb4znbuh3n2";
    }

    /**
     * Setting the Unity view also records this instance in mActivity before initialisation. The
     * static helpers such as getBoolean and PopoutInfo depend on mActivity, so the order must stay
     * as is.
     */
    public void setContentView(UnityPlayer unityplayer) {
        super.setContentView(unityplayer);
        mUnityPlayer = unityplayer;
        mActivity=this;//获取页面实例
        XiaoMi_and_YouMeng_Init();//初始化小米参数与友盟数据统计。
    }

    /**
     * 获取屏幕大小,获取播放区域
     */
    public void GetTheScreenSize()
    {
        this.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        widthPixels = displayMetrics.widthPixels;
        heightPixels = displayMetrics.heightPixels;
    }

/*******************************************************************************
*****************      初始化小米广告与小米服务  *****************************
*********************************************************************************/
    /**
     * 跳转到游戏页面后，初始化小米渠道接入参数
     */
    public void XiaoMi_and_YouMeng_Init() {
        Print("跳转到游戏页面，开始进行各项功能初始化活动",true);
        // The screen size must be read before any banner is laid out, because LoadBannerAD uses
        // widthPixels and heightPixels.
        GetTheScreenSize();

        //运行时所需要的权限
        PermissionUtil permissionUtil = new PermissionUtil(this);//必要的权限
        // initConstants must run before the analytics key check below, because it fills UmKey.
        initConstants();

        //延时20秒初始化友盟SDK

        if (UmKey!=null)
        {
            // Analytics start 20 seconds later on the main thread, using the key captured by then.
            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                public void run() {
                    UMConfigure.init(mActivity,UmKey,Channel,UMConfigure.DEVICE_TYPE_PHONE,null);
                    // 选用LEGACY_MANUAL采集模式
                    MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_MANUAL);
                    UMConfigure.setProcessEvent(true);//支持多进程打点
                    }
            }, 1000*20);
        }

        //进入登录流程
        XiaoMi_Login();
    }

    /**
     * 进入登录流程
     */
    public void XiaoMi_Login(){

        ShowPermissionPanel();
    }

    /**
     * 显示拉起小米登录所需权限的申请面板
     */
    public  void ShowPermissionPanel()
    {
        Print("检查敏感权限申请状态。");
        // If all permissions are granted, login starts directly. Otherwise a non-cancelable
        // explanation dialog appears, where refusing closes the activity.
        if(PermissionUtil.verifyPermissions(mActivity, PermissionUtil.PERMISSIONS)) {
            Print("所有敏感权限均已获得许可，直接调用登陆。");
            XiaoMi_Login_2();
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
            builder.setCancelable(false).setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                    // Consuming the search key keeps the dialog from being dismissed through it,
                    // together with setCancelable(false).
                    return keyCode == KeyEvent.KEYCODE_SEARCH;
                }
            }).setMessage("根据国家相关政策规定，用户需要在进行实名认证和防沉迷检测后方可继续游玩。" +
                    "为了使即将调用的小米账号服务和防沉迷检测功能正常工作，请务必同意接下来的几项权限申请。")
                    .setPositiveButton("同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            handleRuntimePermission();
                        }
                    }).setNegativeButton("拒绝", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            alerdialog=builder.create();

            Print("展示弹窗");
            alerdialog.show();
        }
    }
    /**
     * 同意权限申请后获取判断并获取到未被许可的权限申请，并拉起系统权限申请界面调用  mActivity.requestPermissions(notAllowedPermission, 0);
     */
    private void handleRuntimePermission() {
        if(PermissionUtil.verifyPermissions(mActivity, PermissionUtil.PERMISSIONS)) {
            Print("所有敏感权限均已获得许可");
            XiaoMi_Login_2();
        } else {
            Print("存在没有被许可的敏感权限");
            String[] notAllowedPermission = PermissionUtil.getDenyPermissions(mActivity, PermissionUtil.PERMISSIONS);
            if(notAllowedPermission == null || notAllowedPermission.length == 0) {
                Print( "存在没有被许可的敏感权限，但获取的未被许可的敏感权限数量又是0，这怎么走到这里的？？？");
                XiaoMi_Login_2();
            } else {
                Print( "申请未被许可的敏感权限");
                // Below Android M nothing is requested, so the flow stops here until the panel is
                // shown again.
                if(greaterThanM()) { //运行时权限申请需要Android M及以上
                    mActivity.requestPermissions(notAllowedPermission, 0);
                }
            }
        }
    }
    private static boolean greaterThanM() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * 获取权限并且申请响应后的回调
     * @param requestCode
     * @param permissions
     * @param grantResults
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request code 0 matches the request above. The panel re-checks the permissions, so a
        // denial shows the explanation again rather than continuing.
        if(requestCode == 0) {
            ShowPermissionPanel();
        }
    }
    private void XiaoMi_Login_2(){

        Print("同意敏感权限后拉起小米登陆",true);
        XiaoMi_Login_3();
    }
    public void DisplayLoginPanel(){

        DisplayLoginPanel(null);
    }
    /**
     * 登陆失败则弹出登陆对话框。
     */

    public void DisplayLoginPanel(String msg)
    {
        Print("弹出小米登陆对话框",true);
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);
        builder.setCancelable(false)
                .setOnKeyListener(new DialogInterface.OnKeyListener() {
                    @Override
                    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                        return keyCode == KeyEvent.KEYCODE_SEARCH;
                    }
                })
                .setMessage(msg == null ? "请登录小米账号" : msg)
                .setPositiveButton("登录", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        XiaoMi_Login();
                    }
                }).setNegativeButton("退出", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                finish();
            }
        });
        alerdialog=builder.create();
        Print("展示弹窗");
        alerdialog.show();
    }

    /**
     * 拉起小米登陆并获取登陆后承接回调
     */
    private void XiaoMi_Login_3() {
        Print("拉起小米登陆",true);

        MiCommplatform.getInstance().miLogin(mActivity, new OnLoginProcessListener() {
            public void finishLoginProcess(int resultCode, MiAccountInfo arg1) {
                Print( "登陆返回结果，信息码："+resultCode+"\n信息："+arg1,true);

                // Only code 0 proceeds to ad setup. Cancel, failure and unknown codes reopen the
                // login dialog, while code -18006 only shows a toast and waits.
                switch (resultCode) {
                    case 0://登陆成功
                        arg1.getUid();
                        arg1.getSessionId();
                        Print("登陆成功",true);
                        PopoutInfo("登陆成功");
                        InitXiaoMiAds();
                        //进入游戏
                        break;
                    case -12://用户取消登陆
                        DisplayLoginPanel("用户取消登陆，请重新登录小米帐号。");
                        break;
                    case -102://登陆失败，失败后点击验证按钮重新验证
                        DisplayLoginPanel("登陆失败，请重新登录。");
                        break;
                    case -18006://正在登陆中，请勿频繁操作。
                        PopoutInfo("正在登录中，请勿频繁操作。");
                        break;
                    default:
                        DisplayLoginPanel();
                        break;
                }
            }

        });
    }

    /**
     * 登陆成功后进入横幅、激励广告的预加载，并按照广告开启逻辑展开广告播放。
     */
    private void InitXiaoMiAds() {
        //开启横幅广告展示延时
        LoadBannerDelay();

        //激励广告预加载
        Print("预加载激励广告");
        LoadRewardAD();
        //横幅广告加载
        Print("开始轮播横幅广告");
        ShowBanner();

    }


/******************************************************************************
*****************            Banner广告接入           *****************************
********************************************************************************/
    /**
     * 横幅广告初始化
     */
    private void InitBannerAD(){
        String AD_TAG_ID;
        if(getBoolean(R.bool.TestPackage))
            AD_TAG_ID = BANNER_TAG_ID;
        else
            AD_TAG_ID = this.getString(R.string.Banner_ID);
        Print("横幅广告初始化，广告ID："+AD_TAG_ID);
        mAdBanner = new MMAdBanner(this.getApplication(),AD_TAG_ID);
        mAdBanner.onCreate();

    }
    /**
     * 销毁横幅广告
     */
    private void DestroyBanner()
    {
        // 在适当的时候销毁已经创建的广告
        if(mBannerAd!=null)
            mBannerAd.destroy();
        if(mBannerContainer!=null)
        {
            Print("销毁横幅广告视图");
            mBannerContainer.removeAllViews();
            ((ViewGroup)findViewById(android.R.id.content)).removeView(BannerView);
        }

    }
    private boolean BannerInLunBo = false;//横幅轮播开关
    /**
     * 加载横幅广告,主轮播
     */
    private void LoadBannerAD() {
        // No banner is loaded while the promotion period is active.
        if(_dontShowAD)
            return ;


        // Any previous banner, its container contents and its layer are released before a new
        // banner view is added, so this keeps only one live ad.
        DestroyBanner();
        InitBannerAD();
        Print("横幅广告加载");
        LayoutInflater inflater = this.getLayoutInflater();
        BannerView = inflater.inflate(getBoolean(R.bool.BannerOnTheTop) ? R.layout.fragment_banner_top_ad : R.layout.fragment_banner_bottom_ad, null, false);
        mBannerContainer = BannerView.findViewById(R.id.view_ad_container);
        // The banner layer spans the full screen size measured in GetTheScreenSize. Placement
        // comes from the layout inflated above, whose choice is top or bottom.
        FrameLayout.LayoutParams mBannerParams = new FrameLayout.LayoutParams(widthPixels, heightPixels);

        mBannerParams.gravity = Gravity.TOP;
        addContentView(BannerView, mBannerParams);
        mBannerContainer.removeAllViews();//销毁横幅广告视图
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.supportDeeplink = true;//是否支持deeplink

        adConfig.imageWidth = 640;
        adConfig.imageHeight = 320;

        adConfig.viewWidth = 280;
        adConfig.viewHeight= 36;
        adConfig.setBannerContainer(mBannerContainer);

        //Banner类型参数
        adConfig.setBannerContainer(mBannerContainer);
        adConfig.setBannerActivity(mActivity);

        // 加载广告
        mAdBanner.load(adConfig, new MMAdBanner.BannerAdListener() {
            @Override
            public void onBannerAdLoaded(List<MMBannerAd> adList) {
                // 广告加载成功时回调

                //adList为空时认为是广告加载失败
               if(adList != null && adList.size() > 0){
                    Print("横幅广告加载成功，准备展示。");
                    mBannerAd = adList.get(0);
                    DisPlayBannerAD();
                } else {
                    Print("横幅广告加载成功，但没有返回广告素材，所以其实是加载失败了。",true);
                }
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        ShowBanner();
                    }
                }, 1000*30);
            }
            @Override
            public  void onBannerAdLoadError(MMAdError error){
                // 广告加载失败时回调
                Print("横幅广告加载失败。\n错误码："+error.errorCode+"\n错误信息："+error.errorMessage+"\n额外错误码："+error.externalErrorCode,true);
                //加载失败后5秒重新加载
                if(BannerInLunBo){
                    Print("横幅广告处于一个轮播当中，不开启新的轮播。");
                    return;
                }
                BannerInLunBo = true;
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        //轮播延时
                        BannerInLunBo = false;
                        ShowBanner();
                    }
                }, 1000 * 5);
            }

        });
    }

    /**
     * 展示横幅广告
     */
    private void DisPlayBannerAD() {

        // Nothing is displayed until LoadBannerDelay has set isBannerShow, 120 seconds after
        // login. Loads made before then still refresh every 30 seconds.
        if (!isBannerShow ) {
            return;
        }
        Print("展示横幅广告");
        // 在广告需要展示时调用
        mBannerAd.show(new MMBannerAd.AdBannerActionListener() {
            @Override
            public void onAdShow() {
                // 广告展示成功时回调
                Print("横幅广告展示成功。");
            }
            @Override
            public void onAdClicked() {
                // 广告被点击时回调
                Print("横幅广告被点击。");
            }
            @Override
            public void onAdDismissed() {
                // 广告被关闭时回调
                Print("横幅广告被关闭。");
            }
            @Override
            public  void onAdRenderFail(int errorCode,String errorMessage){
                Print("横幅广告渲染失败。\n错误码："+errorCode+"\n错误信息："+errorMessage,true);
            }
        });
    }

/*******************************************************************************
 *****************            原生广告接入            *****************************
 *********************************************************************************/

    private void DestroyNative(){
        if (mNativeAd != null) {
            Print("销毁原生广告视图");
            // 在适当的时候销毁已经创建的广告
            mNativeAd.destroy();
            // mNativeContainer is only touched when mNativeAd is non-null.
            mNativeContainer.removeAllViews();
            ((ViewGroup)findViewById(android.R.id.content)).removeView((View)mNativeContainer.getParent());
        }
    }

    private MutableLiveData<MMTemplateAd> nAd = new MutableLiveData<>();
    private int mSize = 0;

    public void requestAd() {

        // Like the banner, template ads are suppressed during the promotion period.
        if(_dontShowAD)
            return ;

        Log.e(TAG, "requestAd: ");
        view1 = (LinearLayout) LayoutInflater.from(this)
                .inflate(R.layout.fragment_template, null);

        mTemplateContainer = view1.findViewById(R.id.template_container);
        String AD_TAG_ID = this.getString(R.string.Native_ID);

        Print("初始化原生广告，广告ID："+AD_TAG_ID);
        mAdTemplate = new MMAdTemplate(this.getApplication(),AD_TAG_ID);
        mAdTemplate.onCreate();
        MMAdConfig adConfig = new MMAdConfig();
        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;

        // mSize is 0 here, so the container gets no padding.
        mTemplateContainer.setPadding(mSize, mSize, mSize, mSize);

        adConfig.setTemplateContainer(mTemplateContainer);
        mAdTemplate.load(adConfig, new MMAdTemplate.TemplateAdListener() {
            @Override
            public void onTemplateAdLoaded(List<MMTemplateAd> list) {
                if (list != null && list.size() > 0) {
                    Log.e(TAG, "onTemplateAdLoaded: " + list);
                    nAd.setValue(list.get(0));
                    // SowNative reads the ad back from nAd. It must run after setValue, which
                    // happens on this line's caller path.
                    SowNative();
                } else {
                    mAdError.setValue(new MMAdError(-100));
                }
            }

            @Override
            public void onTemplateAdLoadError(MMAdError error) {
                Log.e(TAG, "onTemplateAdLoadError: " + error);
                Native_AdDisPlayFaild();
            }
        });
    }

    public void SowNative() {
        DestroyNative();
        mNativeAd = nAd.getValue();
        mNativeContainer = mTemplateContainer;
        mNativeAd.showAd(new MMTemplateAd.TemplateAdInteractionListener() {
            @Override
            public void onAdLoaded() {
                Log.e(TAG, "onAdLoaded: ");
            }

            @Override
            public void onAdRenderFailed() {
                Log.e(TAG, "onAdRenderFailed: ");
                Native_AdDisPlayFaild();
            }

            @Override
            public void onError(MMAdError error) {
                Log.e("TemplateAdFragment","code = " + error.errorCode + "msg = " + error.errorMessage);
                Native_AdDisPlayFaild();
            }

            @Override
            public void onAdShow() {
                Log.e(TAG, "onAdShow: ");
                Native_AdDisPlaySuccess();
            }

            @Override
            public void onAdClicked() {
                Log.e(TAG, "onAdClicked: ");
            }

            @Override
            public void onAdDismissed() {
                Log.e(TAG, "onAdDismissed: ");
            }
        });

        FrameLayout.LayoutParams NativeViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        NativeViewParams.gravity = Gravity.CENTER_HORIZONTAL|Gravity.BOTTOM;
        // Each successful template load adds a full-screen content view. DestroyNative above has
        // released the previous ad and its view first.
        addContentView(view1, NativeViewParams);
    }


/*******************************************************************************
*****************            插屏广告接入            *****************************
********************************************************************************/

    private MMAdFullScreenInterstitial.FullScreenInterstitialAdListener mFullScreenInterstitialAdListener;

    // 用于处理插屏广告加载成功后的回调
    private MutableLiveData<MMFullScreenInterstitialAd> mInterstitialAd = new MutableLiveData<>();


    private static String REWARD_HORIZONTAL_TAG_ID = "feff23d4d67802626433de32bd1b327d";
    private static String REWARD_VERTICAL_TAG_ID = "95297e164e1dfb6c0ce4a2eaf61cc791";
    private static String INTERSTITIAL_VERTICAL_TAG_ID = "b539ee9934e2e869c6aced477a02fa0e";
    private static String INTERSTITIAL_HORIZONTAL_TAG_ID = "756c0d2cdb935266522249c90ca04dbe";

    /**
     * 初始化插屏广告
     */
    private void InitInterstitial(){
        String AD_TAG_ID;
        // Test builds choose a fixed ID by orientation, while other builds read the ID from
        // resources.
        if(getBoolean(R.bool.TestPackage)) {
            if (getBoolean(R.bool.isLandScape)) {
                AD_TAG_ID = INTERSTITIAL_HORIZONTAL_TAG_ID;
            } else {
                AD_TAG_ID = INTERSTITIAL_VERTICAL_TAG_ID;
            }
        }
        else
            AD_TAG_ID = getString(R.string.Interstitial_ID);
        Print("插屏广告初始化，广告ID："+AD_TAG_ID);

        mAdFullScreenInterstitial = new MMAdFullScreenInterstitial(this.getApplication(),AD_TAG_ID);

    }
    /**
     * 展示插屏广告
     */
    private void DisPlayInterstitial(){
        Print("展示插屏广告");
        // This reads the ad stored by the load callback. It is called only from that callback,
        // right after the value is set.
        MMFullScreenInterstitialAd interstitialAd = mInterstitialAd.getValue();


        interstitialAd.setInteractionListener(new MMFullScreenInterstitialAd.FullScreenInterstitialAdInteractionListener() {
            @Override
            public void onAdShown(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 广告展示时的回调
                // 请务必在此时移除插页广告对象
                mInterstitialAd.setValue(null);
                Print("插屏广告展示成功");
            }

            @Override
            public void onAdClicked(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 广告被点击时
                Print("插屏广告被点击");
            }

            @Override
            public void onAdVideoComplete(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 当广告为视频，且视频播放完成时的回调
                Print("插屏广告播放完毕");
            }

            @Override
            public void onAdClosed(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 当插页广告关闭时的回调
                // 请务必release插页广告
                Print("插屏广告被关闭");
                // The ad object is released on close. The next interstitial needs a fresh
                // LoadInterstitial, which also creates a new mAdFullScreenInterstitial loader.
                mmFullScreenInterstitialAd.onDestroy();
            }


            @Override
            public void onAdVideoSkipped(MMFullScreenInterstitialAd mmFullScreenInterstitialAd) {
                // 如果广告跳过视频内容，则回调此接口
                Print("插屏广告视频内容被跳过");
            }

            @Override
            public void onAdRenderFail(MMFullScreenInterstitialAd ad, int errorCode, String errorMessage) {
                Print("插屏广告渲染失败。\n错误码："+errorCode+"\n错误信息："+errorMessage,true);
            }
        });

        interstitialAd.showAd(mActivity);

    }
    /**
     * 加载插屏广告
     */
    private void LoadInterstitial() {

        if(_dontShowAD)
            return ;
        InitInterstitial();//初始化插屏

        Print("加载插屏广告");

        mAdFullScreenInterstitial.onCreate();
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.supportDeeplink = true;//是否支持deeplink

        adConfig.imageHeight = 1920;
        adConfig.imageWidth = 1080;

        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        // The ad orientation follows the same isLandScape resource as the test ID choice above.
        adConfig.interstitialOrientation = getBoolean(R.bool.isLandScape) ?MMAdConfig.Orientation.ORIENTATION_HORIZONTAL : MMAdConfig.Orientation.ORIENTATION_VERTICAL;

        adConfig.setInsertActivity(mActivity);

        mAdFullScreenInterstitial.load(adConfig, mFullScreenInterstitialAdListener);

    }
    // 提供一个回调对象来处理广告事件
    {
        // 用于处理插屏广告加载成功后的回调
        mFullScreenInterstitialAdListener = new MMAdFullScreenInterstitial.FullScreenInterstitialAdListener() {
            @Override
            public void onFullScreenInterstitialAdLoaded(MMFullScreenInterstitialAd ad) {
                if (ad == null) {
                    mAdError.setValue(new MMAdError(-100));
                    Print("，插屏广告加载成功，但是返回广告为空。");
                } else {
                    mInterstitialAd.setValue(ad);
                    Print("插屏广告加载成功，准备展示。");
                    DisPlayInterstitial();
                }
            }

            @Override
            public void onFullScreenInterstitialAdLoadError(MMAdError error) {
                mAdError.setValue(error);
                Interstitial_AdDisPlayFaild();
                Print("插屏广告加载失败\n错误码："+error.errorCode+"\n错误信息："+error.errorMessage+"\n额外错误码："+error.externalErrorCode,true);
            }
        };

    }


/*******************************************************************************
*****************               激励广告接入           *****************************
********************************************************************************/
    private MMAdRewardVideo.RewardVideoAdListener mRewardVideoAdListener;
    private MutableLiveData<MMRewardVideoAd> mRewardAd = new MutableLiveData<>();

    private String RewardID(){
        String newAD_TAG_ID;
        if(getBoolean(R.bool.TestPackage)) {
            if (getBoolean(R.bool.isLandScape)) {
                newAD_TAG_ID = REWARD_HORIZONTAL_TAG_ID;
            } else {
                newAD_TAG_ID = REWARD_VERTICAL_TAG_ID;
            }
        }
        else
            newAD_TAG_ID = getString(R.string.Rewarded_ID);
        return  newAD_TAG_ID;
    }
    private MutableLiveData<MMAdError> mAdError = new MutableLiveData<>();
    private void LoadRewardAD() {
        String AD_TAG_ID = RewardID();


        Print("加载激励广告，激励广告ID："+AD_TAG_ID);

        // 创建广告请求参数对象
        MMAdConfig adConfig = new MMAdConfig();

        adConfig.supportDeeplink = true;//是否支持deeplink

        adConfig.imageHeight = 1920;

        adConfig.imageWidth = 1080;

        adConfig.viewWidth = 1080;
        adConfig.viewHeight = 1920;

        adConfig.rewardCount = 5;

        adConfig.setRewardVideoActivity(mActivity);


        // 创建激励视频广告bean
        mAdRewardVideo = new MMAdRewardVideo(this.getApplication(), AD_TAG_ID);
        // 在创建后调用create方法完成对象创建
        mAdRewardVideo.onCreate();
        // 调用load方法加载广告
        mAdRewardVideo.load(adConfig, mRewardVideoAdListener);

    }

    private void DisPlayRewardAD(){
        Print("展示激励广告。");
        MMRewardVideoAd rewardAd = mRewardAd.getValue();
        rewardAd.setInteractionListener(new MMRewardVideoAd.RewardVideoAdInteractionListener() {
            @Override
            public void onAdShown(MMRewardVideoAd rewardVideoAd) {
                // 广告素材展示时的回调
                Print("激励广告展示成功。",true);
            }

            @Override
            public void onAdClicked(MMRewardVideoAd rewardVideoAd) {
                // 广告素材点击时的回调
                Print("激励广告被点击。");
            }

            @Override
            public void onAdVideoComplete(MMRewardVideoAd rewardVideoAd) {
                // 视频播放完毕时的回调
                Print("激励广告播放完毕，准备发放奖励。");
            }

            @Override
            public void onAdError(MMRewardVideoAd rewardVideoAd, MMAdError error) {
                // 出现异常时的回调
                Print("激励广告展示失败。\n类别错误码："+error.errorCode+"\n详细错误码："+error.externalErrorCode+"\n错误信息:"+error.errorMessage,true);
            }

            @Override
            public void onAdClosed(MMRewardVideoAd rewardVideoAd) {
                // 广告关闭时的回调，重新加载下一条
                Print("激励广告被关闭。");
                // Closing an ad immediately preloads the next one. Because RewardIsReady was
                // cleared when the ad was shown, the next ShowRewardAD waits for this load.
                LoadRewardAD();
            }

            @Override
            public void onAdReward(MMRewardVideoAd rewardVideoAd, MMAdReward reward) {
                // 发放奖励时的回调
                Print("激励广告发放奖励。",true);
                RewardCallBack();
            }

            @Override
            public void onAdVideoSkipped(MMRewardVideoAd rewardVideoAd) {
                // 部分激励广告提供了跳过功能，如果跳过了播放，此回调会发生
                Print("激励广告被跳过。");
            }
        });

        rewardAd.showAd(mActivity);

    }

    private boolean NeedShowReward = false;
    private boolean RewardIsReady = false;
    // 提供一个回调对象来处理广告事件
    {
        // 用于处理激励广告加载成功后的回调
        mRewardVideoAdListener = new MMAdRewardVideo.RewardVideoAdListener() {
            @Override
            public void onRewardVideoAdLoaded(MMRewardVideoAd rewardVideoAd) {
                String loadResult = "";
                if (rewardVideoAd != null) {
                    mRewardAd.setValue(rewardVideoAd);
                    loadResult += "请求广告不为空，准备播放。";
                } else {
                    mAdError.setValue(new MMAdError(-100));
                    loadResult += "请求广告为空，请重试。";
                }
                Print("激励广告加载成功。"+loadResult,true);
                // A loaded ad is either shown at once, if a show was requested while none was
                // ready, or parked behind RewardIsReady. The two flags are never both set, because
                // each branch clears the other's trigger.
                if(rewardVideoAd!=null) {
                    if(NeedShowReward){
                        NeedShowReward = false;
                        DisPlayRewardAD();
                    }
                    else
                    {
                        RewardIsReady = true;
                    }
                }
            }

            @Override
            public void onRewardVideoAdLoadError(MMAdError error) {
                String errorINFO = "激励广告加载失败。\n"
                        + "类别错误码："
                        + error.errorCode
                        + "\n"
                        + "详细错误码："
                        + error.externalErrorCode
                        + "\n"
                        + "错误信息:"
                        + error.errorMessage;
                // The error is stored, logged and shown as a toast. The toast is still throttled
                // by PopoutInfo's 10 second gate, so repeated failures do not stack toasts.
                mAdError.setValue(error);
                Print(errorINFO,true);
                PopoutInfo(errorINFO);
            }
        };

    }


    /**
     * 发放激励广告奖励
     */
    private void RewardCallBack()
    {
        Print("发放奖励");
        // The Unity message is sent only when a target object name is set. The stored fields are
        // cleared either way, so a reward is never delivered twice to the same target.
        if (GameObjectName!=null)
         UnityPlayer.UnitySendMessage(GameObjectName, MethodName,ValueName);
         CleanData();
    }

    private void CleanData(){
        GameObjectName = "";
        MethodName = "";
        ValueName = "";
    }


    protected void onPause() {
        AppOnPause();

        super.onPause();
    }
    protected void onResume() {
        AppOnResume();
        super.onResume();
    }
    public void SwitchMode(){
        Print("测试状态切换",true);
        ShowTip = true;
        Print("日志信息"+(ShowTip?"开启":"关闭"),true);
    }

    public static boolean Trigger_Trigger = false;//非激励广告
    public static final String TriggerID = null;

    private int Index = 0;
    public void SwitchNum(){
        Index++;
        // Cycles Index through 0 to 5. For example, five presses from 0 give 5, and the sixth
        // gives 0.
        Index = Index%6;
        Print("Index:"+Index);
    }

    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Debug key bindings. Back runs the exit flow, and the letter keys trigger ads or modes
        // directly. Any key not handled here is forwarded to the Unity player, so adding a case
        // takes that key away from the game.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                AppOnKeyDown();
                return true;
            case KeyEvent.KEYCODE_B:
                LoadBannerAD();
                return true;
            case KeyEvent.KEYCODE_I:

                LoadInterstitial();
                return true;
            case KeyEvent.KEYCODE_L:
                OnTestKeyDown++;
                // The press counter is static and never reset here. Developer mode switches once
                // it reaches TestNum, so when TestNum holds 0 the first press already switches.
                // Before that, the remaining-count hint is logged only after more than half of
                // TestNum presses.
                if(OnTestKeyDown>=TestNum)
                SwitchMode();
                else {
                    int tips = TestNum - OnTestKeyDown;
                    Print("即将切换开发者状态，还需点击 "+tips+" 次",OnTestKeyDown>TestNum/2);
                }
                return true;
            case KeyEvent.KEYCODE_P:
                Policy();
                return true;

            case KeyEvent.KEYCODE_V://激励广告

                ShowRewardAD();
                return true;
            case KeyEvent.KEYCODE_N://ShowNative

                requestAd();
                return true;
            case KeyEvent.KEYCODE_S:
                SwitchNum();
                return true;
        }
        // Keys not handled above are passed to the Unity player, which decides whether they are
        // consumed.
        return this.mUnityPlayer.injectEvent(event);

    }

}
