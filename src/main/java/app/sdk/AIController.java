/*
 * Wraps the native engine's AI model controls behind one lazily created, process-wide instance.
 * Most setters and queries forward straight to NativeBridge. loadProcessor reads a model file
 * through SdkFacade's context, loads it natively, reports the outcome through SdkFacade's stored
 * callback and records the model type in loadedTypes. threadCount and powerMode are fed back into
 * the engine after a face or human processor is loaded, and applyThreads keeps threadCount
 * current. ControllerHolder creates the instance with double-checked locking on itself.
 */
package app.sdk;

import app.ai.AIType;
import app.callback.OperateCallback;
import app.engine.NativeBridge;
import app.util.FileUtils;
import app.util.SdkLogger;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.text.StringsKt;

import kotlin.Unit;

/**
 * 功能：人工智能算法的总控制器，负责模型加载、线程管理和功耗模式设置
 */
public final class AIController {
    // 控制器持有实例
    public static final ControllerHolder holder = new ControllerHolder(null);
    /**
     * Volatile, so a controller published inside the holder's synchronized block is fully visible
     * to threads that skip the lock.
     */
    private static volatile AIController instance;
    /**
     * Maps each model type code loaded here to the same code; isTypeLoaded asks the native engine
     * instead of reading this map.
     */
    private final ConcurrentHashMap loadedTypes = new ConcurrentHashMap();
    private int powerMode = 1; // 默认功耗模式
    /**
     * Used when a face processor is loaded; with this default, loading one calls setPowerMode(4).
     */
    private int threadCount = 4; // 默认线程数：4

    private AIController() {
    }

    public AIController(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this();
    }

    // 获取已初始化的实例（可能为 null）
    public static final AIController peekInstance() {
        return instance;
    }

    // 设置实例（用于初始化）
    public static final void setInstance(AIController controller) {
        // Replaces the shared controller without locking; null makes the next getInstance create a
        // new one.
        instance = controller;
    }

    // 获取单例实例，不存在时自动创建
    public static final AIController getInstance() {
        return holder.getInstance();
    }

    // 设置线程数并应用到引擎
    public final void setThreadCount(int count) {
        // Forwards directly; threadCount is not updated here, unlike in applyThreads.
        NativeBridge.INSTANCE.setThreadCount(count);
    }

    // 设置功耗模式并应用到引擎
    public final void setPowerMode(int mode) {
        NativeBridge.INSTANCE.setPowerMode(mode);
    }

    // 设置缓存启用状态（0=禁用，1=启用）
    public final void setCacheEnabled(boolean enabled) {
        NativeBridge.INSTANCE.setCacheEnabled(enabled ? 1 : 0);
    }

    // 根据 AI 类型获取评分
    public final float getScore(int aiType) {
        return NativeBridge.INSTANCE.getScore(aiType);
    }

    // 设置模型模式
    public final void setMode(int mode) {
        NativeBridge.INSTANCE.setMode(mode);
    }

    // 检查指定类型的模型是否已加载
    public final boolean isTypeLoaded(AIType aiType) {
        Intrinsics.checkNotNullParameter(aiType, "aiType");
        return NativeBridge.INSTANCE.isAIModelLoaded(aiType.getCode());
    }

    // 获取引擎当前状态
    public final int getEngineStatus() {
        return NativeBridge.INSTANCE.getEngineStatus();
    }

    // 加载指定类型的 AI 模型
    public final void loadProcessor(String modelPath, AIType aiType) {
        Intrinsics.checkNotNullParameter(modelPath, "path");
        Intrinsics.checkNotNullParameter(aiType, "aiType");
        // 检查模型是否已加载
        if (isTypeLoaded(aiType)) {
            // 根据类型应用特定设置
            switch (aiType) {
                // An already loaded model is not reloaded; only its type's setting is reapplied,
                // and no callback fires.
                case FUAITYPE_FACEPROCESSOR:
                    setPowerMode(this.threadCount); // 人脸处理器应用线程数
                    break;
                case FUAITYPE_HUMAN_PROCESSOR:
                    setMode(this.powerMode); // 人体处理器应用功耗模式
                    break;
                default:
                    break;
            }

        } else {
            // 验证模型路径是否有效
            if (StringsKt.isBlank(modelPath)) {
                // A blank path is only logged; the callback is not told.
                SdkLogger.error("KIT_FUAIController", "loadAIProcessor failed   type=" + aiType.getCode() + "  bundle path isBlank");
            } else {
                // 获取 SDK 上下文并读取模型文件
                SdkFacade sdk = SdkFacade.instance;
                // A null result means the file could not be read, and that path reports code 10001
                // to the callback when one is set.
                byte[] modelData = FileUtils.readBytes(sdk.getContext(), modelPath);
                if (modelData == null) {
                    // 模型文件未找到，触发错误回调
                    SdkLogger.error("KIT_FUAIController", "loadAIProcessor failed  file not found: " + modelPath);
                    OperateCallback callback = sdk.getCallback();
                    if (callback != null) {
                        callback.onFailure(10001, "file not found: " + modelPath);
                    }
                } else {
                    // 加载模型数据到引擎
                    boolean success;
                    // Tongue tracking uses its own native loader, sends no callback on either
                    // outcome and applies no type setting; only a success is recorded.
                    if (aiType == AIType.FUAITYPE_TONGUETRACKING) {
                        success = NativeBridge.INSTANCE.loadTongueModel(modelData, modelPath);
                        if (success) {
                            // 记录已加载的模型类型
                            this.loadedTypes.put(aiType.getCode(), aiType.getCode());
                        }

                    } else {
                        success = NativeBridge.INSTANCE.loadAIModel(modelData, aiType.getCode(), modelPath);
                        if (success) {
                            // 模型加载成功，触发成功回调
                            OperateCallback callback = sdk.getCallback();
                            if (callback != null) {
                                // Success is reported before the type setting is applied and
                                // before the type is recorded in loadedTypes.
                                callback.onSuccess(201, "loadAIModel success path: " + modelPath);
                            }

                            // 根据类型应用特定设置
                            switch (aiType) {
                                case FUAITYPE_FACEPROCESSOR:
                                    setPowerMode(this.threadCount);
                                    break;
                                case FUAITYPE_HUMAN_PROCESSOR:
                                    setMode(this.powerMode);
                                    break;
                                default:
                                    break;
                            }

                            // 记录已加载的模型类型
                            this.loadedTypes.put(aiType.getCode(), aiType.getCode());
                        } else {
                            // 模型加载失败，触发错误回调
                            OperateCallback callback = sdk.getCallback();
                            if (callback != null) {
                                // Code 10002 separates a native load failure from the 10001
                                // missing-file case; loadedTypes is left untouched.
                                callback.onFailure(10002, "loadAIModel failed path: " + modelPath);
                            }

                            SdkLogger.error("KIT_FUAIController", "loadAIProcessor failed  path: " + modelPath + "  type: " + aiType.getCode());
                        }

                    }

                }

            }

        }

    }

    // 设置引擎详细模式
    public final void setVerbose(boolean verbose) {
        NativeBridge.INSTANCE.setVerbose(verbose);
    }

    // 应用指定的线程数到引擎
    public final void applyThreads(int threads) {
        // 仅当线程数变化时更新
        if (threads != this.threadCount) {
            // Stores the new count so later face processor loads reuse it; the native call below
            // runs even when the count is unchanged.
            this.threadCount = threads;
        }
        setPowerMode(threads);
    }

    // 单例持有者内部类，负责管理 AIController 实例的延迟初始化
    public static final class ControllerHolder {
        // 私有构造函数，防止外部实例化
        private ControllerHolder() {
        }

        public ControllerHolder(kotlin.jvm.internal.DefaultConstructorMarker marker) {
            this();
        }

        public final AIController getInstance() {
            // 使用双重检查锁定确保线程安全的单例
            if (AIController.peekInstance() == null) {
                synchronized (this) {
                    // 再次检查是否已存在实例（防止重复创建）
                    if (AIController.peekInstance() == null) {
                        // 创建新实例并设置为单例
                        AIController.setInstance(new AIController(null));
                    }

                    Unit a = Unit.INSTANCE;
                }
            }

            // 获取并返回单例实例
            AIController controller = AIController.peekInstance();
            // Only reachable if setInstance(null) ran between the locked check and this read;
            // throwNpe then raises NullPointerException.
            if (controller == null) {
                Intrinsics.throwNpe();
            }

            return controller;
        }

    }

}
