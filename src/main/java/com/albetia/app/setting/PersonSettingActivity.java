/*
 * Lets the signed-in user edit their avatar, nickname, real name and gender, then saves them to
 * the server. Initial values come from the UserInfo cached in App. Tapping the avatar row starts
 * the camera or gallery flow; its crop result is uploaded on a background thread and the returned
 * URL is kept in uploadPic. Confirm builds a SetUserRequest from the fields. On success, the
 * cached user is replaced with the server's copy and the screen closes with RESULT_OK.
 */
package com.albetia.app.setting;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.facade.UserFacade;
import com.albetia.api.request.SetUserRequest;
import com.albetia.api.vo.User;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.common.util.CameraManager;
import com.albetia.common.util.FileUtils;
import com.albetia.common.util.UploadUtils;
import com.albetia.commonui.widget.imageview.round.RoundedImageView;
import com.albetia.model.UserInfo;

import java.io.File;

public class PersonSettingActivity extends BaseActivity implements View.OnClickListener {
	@InjectView(R.id.llIcon) LinearLayout llIcon;
	@InjectView(R.id.ivIcon) RoundedImageView ivIcon;
	@InjectView(R.id.etName) EditText etName;
	@InjectView(R.id.etRealName) EditText etRealName;
	@InjectView(R.id.llSex) LinearLayout llSex;
	@InjectView(R.id.tvSex) TextView tvSex;
	@InjectView(R.id.tvConfirm) TextView tvConfirm;

	private ImageLoader loader = ImageLoader.getInstance();
	private Handler handler;
	private UploadUtils uploadUtils;
	private UploadUtils.UploadCallback callback;
	/**
	 * URL of the newly uploaded avatar; it stays empty until an upload succeeds, and the avatar is
	 * only sent while it is non-empty.
	 */
	private String uploadPic = "";
	private String[] sexes = {"男", "女"};
	/**
	 * Holds the gender code: -1 for unset, otherwise 1 or 2. The code is one more than the item's
	 * position in sexes.
	 */
	private int sexIndex = -1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_person_setting);
		initView();
		// initData must run before any click, because it creates the handler and the upload
		// callback that uploadFile uses.
		initData();
		initEvent();
	}

	private void initView() {
		UserInfo user = App.getApp().getUserInfo();
		if(!TextUtils.isEmpty(user.getHeadPic())){
			loader.displayImage(user.getHeadPic(), ivIcon);
		}
		if(!TextUtils.isEmpty(user.getNickName())){
			etName.setText(user.getNickName());
		}
		if(!TextUtils.isEmpty(user.getRealName())){
			etRealName.setText(user.getRealName());
		}
		// Gender codes other than 1 or 2 leave sexIndex at -1, so confirming will not send a
		// gender.
		if(1 == user.getGender()){
			tvSex.setText("男");
			sexIndex = 1;
		}else if(2 == user.getGender()){
			tvSex.setText("女");
			sexIndex = 2;
		}else{
			tvSex.setHint("男/女");
			tvSex.setText("");
		}
	}

	private void initData() {
		handler = new Handler();
		uploadUtils = new UploadUtils();
		callback = new UploadUtils.UploadCallback() {
			@Override
			public void onSuccess(String uploadImageUrl) {
				dismissProgressDialog();
				uploadPic = uploadImageUrl;
				if(!TextUtils.isEmpty(uploadPic)){
					loader.displayImage(uploadPic, ivIcon);
				}
			}

			@Override
			public void onFail() {
				dismissProgressDialog();
			}
		};
	}
	private void initEvent() {
		llIcon.setOnClickListener(this);
		llSex.setOnClickListener(this);
		tvConfirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()){
			case R.id.llIcon:
				CameraManager.getInst().promptToTakeOrChoosePhoto(this);
				break;
			case R.id.llSex:
				chooseSex();
				break;
			case R.id.tvConfirm:
				changeUserInfo();
				break;
		}
	}

	private void chooseSex(){
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// The preselected item is sexIndex-1. For example, gender 2 preselects item 1, and an
		// unset -1 gives -2, which matches no item.
		builder.setTitle("请选择性别").setSingleChoiceItems(sexes, sexIndex-1, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				tvSex.setText(sexes[which]);
				// Turns the list position back into a gender code, e.g. picking item 0 stores 1.
				sexIndex = which + 1;
				dialog.dismiss();
			}
		});
		AlertDialog dialog = builder.create();
		dialog.show();
	}

	private void changeUserInfo(){
		final String name = etName.getText().toString().trim();
		String realName  = etRealName.getText().toString().trim();
		// The name is trimmed first, so a name made only of spaces is refused like an empty one.
		if(TextUtils.isEmpty(name)){
			toast("请输入名字", Toast.LENGTH_SHORT);
			return;
		}
		SetUserRequest request = new SetUserRequest();
		request.setNickName(name);
		request.setRealName(realName);
		// Avatar and gender are only set when the user supplied them, so the request carries no
		// value for either otherwise.
		if(!TextUtils.isEmpty(uploadPic)){
			request.setHeadPic(uploadPic);
		}
		if(sexIndex > 0){
			request.setGender(sexIndex);
		}
		sendChangeUserRequest(request);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 1004/1005: photo taken or picked, 1006: crop finished
		if (resultCode == RESULT_OK && (requestCode == CameraManager.REQUEST_TAKE_PHOTO || requestCode == CameraManager.REQUEST_CHOOSE_PHOTO)) {
			// Asks for a 1:1 crop of the taken or chosen photo, whose result comes back as
			// REQUEST_CROP.
			CameraManager.getInst().cropReturnPic(this, requestCode, data, 1, 1);
		}else if(requestCode == CameraManager.REQUEST_CROP){
			if (data != null){
				// The cropped image is read from the fixed file test.png in the photo temp folder,
				// not from data. The upload only starts if that path is an existing regular file.
				String fileStr = FileUtils.getInst().getPhotoTempPath() + "/test.png";
				File file = new File(fileStr);
				if (!TextUtils.isEmpty(fileStr) && file.isFile()) {
					uploadFile(fileStr);
				}
			}
		}
	}

	private void uploadFile(final String filename) {
		showProgressDialog("正在上传图片");
		// simpleUpload runs off the UI thread; the handler created in initData is passed along
		// with the callback, and both callback paths dismiss the progress dialog.
		new Thread() {
			@Override
			public void run() {
				uploadUtils.simpleUpload(filename, callback, handler);
			}
		}.start();
	}

	private void sendChangeUserRequest(SetUserRequest setUserRequest) {
		showProgressDialog("正在发送请求");
		RetrofitUtil.getService(UserFacade.class).changeUserInfo(setUserRequest, new BaseCallback<BaseResult<User>>() {
			@Override
			public void onSuccess(BaseResult<User> result) {
				dismissProgressDialog();

				UserInfo userInfo = App.getApp().getUserInfo();
				User user = result.getData();
				// Replaces the cached user with the server's returned copy, so other screens read
				// the updated profile. setResult tells the caller that the profile changed.
				userInfo.setUser(user);
				setResult(RESULT_OK);
				finish();
			}

			@Override
			public void onFailure() {
				// On failure the dialog closes and the screen stays open with its edits intact.
				dismissProgressDialog();
			}
		});
	}
}
