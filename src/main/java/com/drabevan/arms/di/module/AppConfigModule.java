/*
 * Holds app-wide configuration, an image loading strategy and four executors, which the nested
 * Builder collects and the provide methods read back. The Builder setters store values and return
 * the builder for chaining. The private constructor copies those values once, so later changes to
 * the builder do not reach an existing module. getInstance keeps the first module it creates, and
 * the image loader is created lazily on first request.
 */
package com.drabevan.arms.di.module;

import com.drabevan.arms.http.imageloader.BaseImageLoaderStrategy;
import com.drabevan.arms.http.imageloader.ImageLoader;
import com.drabevan.arms.http.imageloader.glide.GlideImageLoaderStrategy;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;

/**
 * 应用全局配置，包括线程池框架的定制
 */
public class AppConfigModule {

    private BaseImageLoaderStrategy mImageLoaderStrategy;
    private ImageLoader imageLoader;

    /**
     * 公共的线程池
     */
    private ExecutorService commonExecutorService;

    /**
     * 磁盘IO线程池
     */
    private ExecutorService diskIoExecutorService;

    /**
     * 网络IO线程池
     */
    private ExecutorService networkIoExecutorService;

    /**
     * 主线程执行器
     */
    private Executor mainIoExecutor;

    /**
     * With no strategy configured, a fresh Glide strategy is made on every call rather than
     * stored; only provideImageLoader keeps that result, inside its single ImageLoader.
     */
    public BaseImageLoaderStrategy provideImageLoaderStrategy() {
        if (null == mImageLoaderStrategy) {
            return new GlideImageLoaderStrategy();
        }
        return mImageLoaderStrategy;
    }

    /**
     * Double-checked creation locked on this object, so concurrent first calls build one
     * ImageLoader; later calls return that same loader.
     */
    public ImageLoader provideImageLoader() {
        if (imageLoader == null) {
            synchronized (this) {
                if (imageLoader == null) {
                    imageLoader = new ImageLoader(provideImageLoaderStrategy());
                }
            }
        }
        return imageLoader;
    }

    /**
     * Each executor getter returns null when the builder did not set that executor, since no
     * default pool is supplied here.
     */
    public ExecutorService provideExecutorService() {
        return commonExecutorService;
    }

    public ExecutorService provideNetworkIO() {
        return networkIoExecutorService;
    }

    public ExecutorService provideDiskIO() {
        return diskIoExecutorService;
    }

    public Executor provideMainIO() {
        return mainIoExecutor;
    }

    private AppConfigModule(Builder builder) {
        this.mImageLoaderStrategy = builder.imageLoaderStrategy;
        this.commonExecutorService = builder.commonExecutorService;
        this.networkIoExecutorService = builder.networkIoExecutorService;
        this.diskIoExecutorService = builder.diskIoExecutorService;
        this.mainIoExecutor = builder.mainIoExecutor;
    }

    private static AppConfigModule instance;
    /**
     * Guards creation of the shared instance only; provideImageLoader locks on the module itself
     * instead.
     */
    private static Object lock = new Object();

    /**
     * Only the builder from the first call is used; later calls return the existing instance and
     * ignore their builder. Passing null on that first call fails in the constructor when it reads
     * the builder's fields.
     */
    public static AppConfigModule getInstance(Builder builder) {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new AppConfigModule(builder);
                }
            }
        }
        return instance;
    }

    /**
     * 构建{@link AppConfigModule}使用的构造器
     */
    public static final class Builder {

        private BaseImageLoaderStrategy imageLoaderStrategy;
        private ExecutorService commonExecutorService;
        private ExecutorService networkIoExecutorService;
        private ExecutorService diskIoExecutorService;
        private Executor mainIoExecutor;

        private Builder() {
        }

        public Builder imageLoaderStrategy(BaseImageLoaderStrategy imageLoaderStrategy) {
            this.imageLoaderStrategy = imageLoaderStrategy;
            return this;
        }

        public Builder commonExecutorService(ExecutorService commonExecutorService) {
            this.commonExecutorService = commonExecutorService;
            return this;
        }

        public Builder networkIoExecutorService(ExecutorService networkIoExecutorService) {
            this.networkIoExecutorService = networkIoExecutorService;
            return this;
        }

        public Builder diskIoExecutorService(ExecutorService diskIoExecutorService) {
            this.diskIoExecutorService = diskIoExecutorService;
            return this;
        }

        public Builder mainIoExecutor(Executor mainIoExecutor) {
            this.mainIoExecutor = mainIoExecutor;
            return this;
        }

        /**
         * Unlike getInstance, each build call makes a new module that does not become the shared
         * instance.
         */
        public AppConfigModule build() {
            return new AppConfigModule(this);
        }
    }

    public static Builder builder() {
        return new Builder();
    }
}
