/*
 * Fragment base class: setContentView inflates a layout, keeps it in root and injects views with
 * ButterKnife, including an optional title bar. The toast and progress-dialog helpers forward to
 * the host activity only when it is a BaseFragmentActivity. Otherwise they do nothing. Each
 * lifecycle callback logs the concrete subclass name. canGoon reports whether the fragment is
 * still attached and not being removed.
 */
package com.albetia.common.basic;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.Optional;

import com.albetia.app.R;
import com.albetia.common.util.LogUtil;
import com.albetia.commonui.widget.CommonTitleBar;

/**
 * Fragment基类
 */
public class BaseFragment extends Fragment {
	protected View root;

	@InjectView(R.id.title_layout)
	@Optional
	public CommonTitleBar titleBar;

	protected View setContentView(int layout, LayoutInflater inflater,ViewGroup container){
		// attachToRoot false: the container only supplies layout params; the fragment manager adds
		// the view itself.
		root = inflater.inflate(layout, container, false);
		// Injection must follow inflation because the finder searches root; titleBar stays null
		// when the layout has no title_layout.
		ButterKnife.inject(this,root);
		return root;
	}

	protected void toast(String str) {
		Activity act = getActivity();
		// While detached, getActivity is null and the message is dropped.
		if (act != null && act instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) act).toast(str, Toast.LENGTH_SHORT);
		}
	}

	protected void showProgressDialog(String str) {
		Activity act = getActivity();
		if (act != null && act instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) act).showProgressDialog(str);
		}
	}

	protected void dismissProgressDialog() {
		Activity act = getActivity();
		if (act != null && act instanceof BaseFragmentActivity) {
			((BaseFragmentActivity) act).dismissProgressDialog();
		}
	}

	@Override  
    public void onAttach(Activity activity) {  
        LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onAttach...");  
        super.onAttach(activity);  
    } 
	
	@Override
	public void onCreate(Bundle savedInstanceState) {

		LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onCreate...");
        super.onCreate(savedInstanceState);  
    }
	
	 @Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onCreateView...");
		// Returns super's result, which is null by default, so a subclass must override this to
		// show any view.
		return super.onCreateView(inflater, container, savedInstanceState);
	 }
	
	 @Override
     public void onActivityCreated(Bundle savedInstanceState) {
         super.onActivityCreated(savedInstanceState);
        LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onActivityCreated...");
     }
	
	 @Override
	 public void onStart() {
		LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onStart...");
		 super.onStart();
	 }
	
	 @Override
	 public void onResume() {
		LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onResume...");  
		 super.onResume();
	 }
	
	 @Override
     public void onPause() {
         LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onPause...");
         super.onPause();
     }
	
	 @Override
     public void onStop() {
        LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onStop...");
         super.onStop();
     }
	 
	 @Override
     public void onDestroyView() {
        LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onDestroyView...");
         super.onDestroyView();
     }
	 
	 @Override
     public void onDestroy() {
         LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onDestroy...");
         super.onDestroy();
     }
	
	 @Override
     public void onDetach() {
         LogUtil.lifecycle_info(getClass().getSimpleName()+" **** onDetach...");
         super.onDetach();
     }

	public View findViewById(int id) {
		// getView is null before onCreateView and after onDestroyView, so calling this then throws
		// NullPointerException.
		return getView().findViewById(id);
	}

	public void setViewValue(View RootView, int Id, String Value) {
		View view = RootView.findViewById(Id);
		// Any TextView, EditText included, gets the text; a missing id or another view type is
		// only logged.
		if(view instanceof EditText){
			((EditText)view).setText(Value);
		}else if(view instanceof TextView){
			((TextView)view).setText(Value);
		}else{
			LogUtil.appError("设置值失败："+Id+"  value:"+Value);
		}
	}

	/**
	 * 是否允许用户继续操作
	 *
	 * @return true:允许   false:不允许
	 */
	public boolean canGoon(){
		// All three must hold; for example, while the fragment is being removed isRemoving is true
		// and this returns false.
		return isAdded()&&!isRemoving()&&!isDetached();
	}



}
