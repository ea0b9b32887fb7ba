/*
 * Base for bottom-anchored dialogs backed by a data-binding layout. The view is inflated in
 * onCreateView, the init hooks run in onViewCreated, the window is styled on every onStart, and
 * the binding is released in onDestroyView. showDialog replaces any dialog already shown under the
 * same tag.
 */
package com.draledor.base.base.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import com.draledor.base.R
import com.therouter.TheRouter

/**
 * @desc 封装DialogFramgnet
 */
abstract class BaseBindDialog<DB : ViewDataBinding> : DialogFragment() {
    lateinit var binding: DB
    var contentView: View? = null
    abstract fun getLayoutId(): Int
    open fun initView() {}
    open fun initData() {}
    open fun initViewModel() {}
    open fun initListener() {}

    /**
     * 扩展LiveData 订阅方式
     */
    protected fun <T> LiveData<T>.observeLiveData(block: Function1<T, Unit>) {
        // Bound to the view lifecycle, so observers are dropped at onDestroyView. Call it only
        // while the view exists, since viewLifecycleOwner throws otherwise.
        observe(viewLifecycleOwner) { block(it) }
    }

    /**
     * 扩展配置
     */
    open fun configureWindow(window: Window) {
        window.setGravity(Gravity.BOTTOM)
        // Color 0 is fully transparent, so only the layout's own background shows.
        window.setBackgroundDrawable(ColorDrawable(0))
        window.attributes.let {
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Reassigning the attributes makes the window apply the new width.
            window.attributes = it
        }
        window.setWindowAnimations(R.style.dialog_bottom_to_anim)
    }


    /**
     * 使用  supportFragmentManager findFragmentByTag
     */
    fun showDialog(manager: FragmentManager, tag: String?) {
        /**
         * 同步删除同名的Fragment
         */
        val dialogFragment = manager.findFragmentByTag(tag)
        if (dialogFragment != null) {
            val fragmentTransaction = manager.beginTransaction()
            fragmentTransaction.remove(dialogFragment)
            fragmentTransaction.commitAllowingStateLoss()
            // Runs the removal at once, so show below does not find the old fragment still
            // present.
            manager.executePendingTransactions()
        }
        /**
         * add Fragment to manager
         */
        try {
            super.show(manager, tag)
        } catch (e: IllegalStateException) {
            // show throws if the manager has already saved its state; the dialog is then simply
            // not shown.
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TheRouter.inject(this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the DialogFragment places the root view itself.
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return binding.root
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding.unbind()
    }


    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            configureWindow(window)
        }

    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: initData runs before initViewModel, so a ViewModel set up in
        // initViewModel is not yet available in initData.
        initView()
        initData()
        initViewModel()
        initListener()
    }

}
