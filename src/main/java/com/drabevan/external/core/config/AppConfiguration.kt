/*
 * Sets up the app's shared executors and, when the application is created, starts its libraries in
 * a fixed order. That order is language, app manager, event bus, logging, JSON, crypto,
 * preferences, version info, routing, session and URL manager, then Fragmentation in the main
 * process only. applyOptions fills the AppConfigModule builder with four executors: a common pool,
 * a single-thread disk executor, a network pool and a main-thread executor. The same instance also
 * observes the process lifecycle. Each time the whole app becomes visible or hidden, it flushes
 * logs and posts a Boolean on BACKGROUND_STATUS.
 */
package com.drabevan.external.core.config

import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import com.alibaba.android.arouter.core.RouteRegister
import com.alibaba.android.arouter.launcher.ARouter
import com.hjq.language.MultiLanguages
import com.jeremyliao.liveeventbus.LiveEventBus
import com.drabevan.arms.base.IAppConfiguration
import com.drabevan.arms.di.module.AppConfigModule
import com.drabevan.arms.lifecycle.delegate.AppLifecycles
import com.drabevan.arms.lifecycle.delegate.AppManager
import com.drabevan.arms.utils.AppUtils
import com.drabevan.external.LumiConfigWrapper
import com.drabevan.external.manager.session.SessionManager
import com.drabevan.external.utils.json.GsonStrategy
import com.drabevan.external.utils.json.Jsons
import com.drabevan.external.utils.log.LogConfig
import com.drabevan.external.utils.log.Logs
import com.drabevan.external.utils.prefer.Prefer
import com.drabevan.external.utils.prefer.SysPreferStrategy
import com.drabevan.external.utils.sec.Sec
import com.drabevan.external.utils.sec.TinkStrategy
import com.drabevan.lib.log.logger.LoggerStrategy
import me.jessyan.retrofiturlmanager.RetrofitUrlManager
import me.yokeyword.fragmentation.Fragmentation
import me.yokeyword.fragmentation.helper.ExceptionHandler
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

class AppConfiguration : IAppConfiguration, LifecycleObserver {

    /**
     * Pool sizes come from the CPU count, which is read once when the companion loads. For
     * example, 4 cores give MAX_IMUM_POOL_SIZE = 4 * 2 + 1 = 9.
     */
    companion object {
        // 得到手机CPU数量
        var CPU_COUNT = Runtime.getRuntime().availableProcessors()
        // 核心线程池数量
        const val CORE_POOL_SIZE = 0
        // 最大线程池数量
        var MAX_IMUM_POOL_SIZE = CPU_COUNT * 2 + 1
        /**
         * Keep-alive for the network pool, where it is passed with TimeUnit.MILLISECONDS.
         */
        const val KEEP_ALIVE_TIME = 30L
        // 最多线程
        const val MAX_POOL_SIZE = 200
        // 程序版本号
        var APP_VERSION_CODE = 0
        /**
         * initVersion fills this during onCreate. It stays empty if reading the version throws.
         */
        var APP_VERSION_NAME = ""
        /**
         * The version name cut down to its first three-number part. For example, "2.10.0-rc1"
         * gives "2.10.0".
         */
        var APP_VERSION_NAME_WITH_OUT_PRE = ""
    }

    /**
     * 产生一个线程
     *
     * @param name   线程名
     * @param daemon 设置为 true 表示为守护线程
     * @return 线程
     */
    private fun threadFactory(name: String, daemon: Boolean): ThreadFactory {
        // Every thread made here gets the same name, so every pool thread shows up as "Executor".
        // With daemon false, these threads are non-daemon.
        return ThreadFactory { runnable ->
            val result = Thread(runnable, name)
            result.isDaemon = daemon
            result
        }
    }

    /**
     * Both pools use MAX_IMUM_POOL_SIZE as their core size. Because LinkedBlockingQueue is
     * unbounded, extra tasks wait in the queue once the core threads are busy, and the pool does
     * not grow toward MAX_POOL_SIZE.
     */
    override fun applyOptions(context: Context, builder: AppConfigModule.Builder) {
        //use executor to execute task in different situation
        builder.commonExecutorService(
            ThreadPoolExecutor(
                MAX_IMUM_POOL_SIZE, MAX_POOL_SIZE, 0L, TimeUnit.SECONDS,
                LinkedBlockingQueue(), threadFactory("Executor", false)
            )
        )
        // Disk work runs one task at a time, in the order it was submitted.
        builder.diskIoExecutorService(Executors.newSingleThreadExecutor())
        // The keep-alive only affects threads above the core size, which the unbounded queue keeps
        // from being created.
        builder.networkIoExecutorService(
            ThreadPoolExecutor(
                MAX_IMUM_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE_TIME, TimeUnit.MILLISECONDS,
                LinkedBlockingQueue(), threadFactory("Executor", false)
            )
        )
        // executes runnables on the UI thread
        builder.mainIoExecutor(object : Executor {
            // post queues the command on the main looper. It therefore runs later on the UI
            // thread, even when execute is called from that thread.
            private val mainHandler = Handler(Looper.getMainLooper())

            override fun execute(command: Runnable) {
                mainHandler.post(command)
            }
        })
    }

    override fun injectAppLifecycle(context: Context, lifecycles: MutableList<AppLifecycles>) {
        // Adds one AppLifecycles callback, and its onCreate carries out the whole startup
        // sequence.
        lifecycles.add(object : AppLifecycles {
            override fun attachBaseContext(ctx: Context) {}

            override fun onCreate(application: Application) {
                MultiLanguages.init(application)
                AppManager.getInstance().init(application)
                // The event bus is configured before the process lifecycle is observed, because
                // the foreground and background handlers post to it.
                initLiveDataBus()
                // Logs is set up before the later steps because the lifecycle handlers and the
                // Fragmentation exception handler call into it.
                Logs.init(
                    Logs.Builder().context(application)
                        .logStrategy(
                            LoggerStrategy(
                                LogConfig.Builder().debugAble(LumiConfigWrapper.debuggable).create()
                            )
                        )
                )
                Jsons.init(GsonStrategy())
                // Sec and Prefer receive the context passed to injectAppLifecycle, not the
                // application.
                Sec.init(context, TinkStrategy())
                Prefer.init(context, SysPreferStrategy())
                // From this point onForeground and onBackground can fire, so logging and the event
                // bus must already be ready.
                ProcessLifecycleOwner.get().lifecycle.addObserver(this@AppConfiguration)
                initVersion()
                initARouter(application)
                SessionManager.getInstance().init(
                    SessionManager.Builder()
                        .withContext(application)
                        .build()
                )

                //执行语句RetrofitUrlManager.getInstance().setDebug(false);会关闭该框架的DEBUG模式
                RetrofitUrlManager.getInstance().setDebug(LumiConfigWrapper.debuggable)

                if (AppUtils.isMainProcess(application)) {
                    // 主进程中初始化
                    initFragmentation()
                }
            }

            // Pairs with the Logs.init call made in onCreate.
            override fun onTerminate(application: Application) {
                // 需要关闭诸如 file stream 之类的操作
                Logs.close()
            }
        })
    }

    // 设置调试模式
    private fun initFragmentation() {
        // Exceptions that Fragmentation reports are passed to Logs.e. Its debug mode follows
        // LumiConfigWrapper.debuggable.
        Fragmentation.builder()
            .stackViewMode(Fragmentation.BUBBLE)
            .debug(LumiConfigWrapper.debuggable)
            .handleException(object : ExceptionHandler {
                override fun onException(it: Exception) {
                    Logs.e(it)
                }
            }
            )
            .install()
    }


    // 初始化 aRouter 框架
    private fun initARouter(application: Application) {
        if (LumiConfigWrapper.debuggable) { // These lines must be written before init, otherwise these configurations will be invalid in the init process
            ARouter.openLog() // Print log
            ARouter.openDebug() // Turn on debugging mode
            ARouter.printStackTrace()
        }
        // the generated route tables go in before ARouter starts (what ARouter's register plugin does)
        RouteRegister.registerAll()
        ARouter.init(application)
    }

    private fun initLiveDataBus() {
        val config = LiveEventBus.config()
        // Only event logging depends on debuggable. The other two LiveEventBus settings are the
        // same in every build.
        config.enableLogger(LumiConfigWrapper.debuggable)
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)
    }

    /**
     * 保存程序版本信息
     */
    private fun initVersion() {
        try {
            APP_VERSION_CODE = AppUtils.getAppVersionCode()
            APP_VERSION_NAME = AppUtils.getAppVersionName()
            // Matches a number, any one character, a number, any one character, then a number,
            // since the unescaped dot matches any character. A multi-digit number cannot start
            // with 0. The first match anywhere in the name is kept, so "1.4.2-beta" yields
            // "1.4.2". If nothing matches, the full name is used.
            Regex("(([0-9]|([1-9]([0-9]*))).){2}([0-9]|([1-9]([0-9]*)))").find(APP_VERSION_NAME)?.let {
                APP_VERSION_NAME_WITH_OUT_PRE = it.value
            } ?: let {
                APP_VERSION_NAME_WITH_OUT_PRE = APP_VERSION_NAME
            }
        } catch (e: Throwable) {
            // Any failure, including one from AppUtils, is only printed. The version fields keep
            // whatever values they held before.
            e.printStackTrace()
        }
    }

    /**
     * ProcessLifecycleOwner sends ON_START when the first activity starts, so posting false means
     * the app is in the foreground.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onForeground() {
        // 应用进入前台
        Logs.flush()
        LiveEventBus.get(
            BACKGROUND_STATUS,
            Boolean::class.java
        ).post(false)
    }

    /**
     * ON_STOP comes after the last activity stops, so posting true means the app is in the
     * background.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onBackground() {
        // 应用进入后台
        Logs.flush()
        LiveEventBus.get(
            BACKGROUND_STATUS,
            Boolean::class.java
        ).post(true)
    }
}
