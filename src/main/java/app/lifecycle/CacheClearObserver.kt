package app.lifecycle

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.util4.CommonUtils

/**
 * 销毁时清空 CommonUtils 中保存的引用
 */
class CacheClearObserver : DefaultLifecycleObserver {
    /**
     * Drops the held activity, if it is this one, so CommonUtils does not keep a destroyed activity
     * reachable.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        if (CommonUtils.activity === owner) CommonUtils.activity = null
    }

}
