/*
 * Runs the dealer certification screen, where the iVerifyStatus extra chooses between an entry
 * form and a panel showing the server's current record. Picking a photo from the gallery or camera
 * lands in onActivityResult, which saves it locally, uploads it under a date- and device-based
 * remote path and keeps the returned address in sImg. The upload button then submits the typed
 * name together with sImg. The header's right text, labelled by bindData, reopens the form
 * prefilled from the queried record. query and sImg carry state between these steps.
 */
package com.dalrabex.finance.smartcar.ui.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.squareup.picasso.Picasso;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.http.ProgressRequestBody;
import com.dalrabex.finance.smartcar.http.Result;
import com.dalrabex.finance.smartcar.model.CertificationQuery;
import com.dalrabex.finance.smartcar.util.ImageUtils;
import com.dalrabex.finance.smartcar.util.NetUtil;
import com.dalrabex.finance.smartcar.util.SPUtil;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import retrofit.Call;
import retrofit.Callback;
import retrofit.Response;
import retrofit.Retrofit;

/**商家认证*/
public class CompanyAuthActivity extends BaseActivity{
	public static final String IMAGE_UNSPECIFIED = "image/*";
	/**
	 * SELECT_FILE and REQUEST_CAMERA are the request codes that onActivityResult tells apart.
	 */
	public static final int SELECT_FILE = 2;// 表明从图库选取照片返回
	public static final int REQUEST_CAMERA = 1;// 表明从相机照相返回
	public static final int PHOTORESOULT = 3;// 结果
	private String pathEnd = ".png";
	private AlertDialog dlg;
	@Bind(R.id.bt_upload)Button btnUpload;
	@Bind(R.id.img_header_back) ImageView imgHeaderBack;//主页面未验证界面的返回
	@Bind(R.id.tv_reason)TextView tvReason;
	@Bind(R.id.et_name)EditText edtName;//填写车商名称
	@Bind(R.id.tv_company_authentification_state)TextView tvState;
	@Bind(R.id.tv_header_text_right) TextView tvHeaderRight;
	@Bind(R.id.tv_car_company_certify)TextView tvCarComCertify;
	private CertificationQuery query;
	@Bind(R.id.tv_header_title)TextView tvHeaderTitle;
	@Bind(R.id.ll_car_vertify_null)LinearLayout llCarVertifyNull;//上传照片和填写车商名称
	@Bind(R.id.iv_company_authentification)ImageView ivCompanyPhotoNotNull;
	@Bind(R.id.iv_photo_car_campany)ImageView ivCarCompany;
	/**
	 * Defaults to 1 when the extra is missing, which opens the entry form.
	 */
	private int iVerifyStatus;
	private String filePath;
	private File file;
	@Bind(R.id.tv_company_authentification_name)TextView tvCompanyName;//已经验证过的车商名字
	@Bind(R.id.ll_car_vertify_not_null)LinearLayout llCarVertifyNotNull;//验证成功后的布局
	private String sCompanyName = "";
	/**
	 * Remote image address sent on submit. It is set by a finished photo upload or copied from the
	 * queried record when editing, and stays empty otherwise.
	 */
	private String sImg = "";
	@Bind(R.id.rl_car_company_certify)RelativeLayout rlCarComCertify;
	private View view;
	private View failView;
	
	@SuppressLint("InflateParams")
	@Override
	protected void setContentView() {
		// Inflated without a parent, so the same root can be handed to setContentView and then
		// used as the parent for the failure layout.
		view=LayoutInflater.from(context).inflate(R.layout.activity_company_auth, null);
		setContentView(view);
		failView=LayoutInflater.from(context).inflate(R.layout.fail_view,(ViewGroup)view);
	}

	@Override
	protected void getData() {
		tvHeaderTitle.setText(R.string.title_auth);
		iVerifyStatus = getIntent().getIntExtra("iVerifyStatus", 1);//根据传入的状态决定显示哪个界面
		// Any value other than 1 counts as already submitted and shows the stored record instead
		// of the form.
		if(iVerifyStatus == 1){//显示填写界面
			llCarVertifyNull.setVisibility(View.VISIBLE);
			llCarVertifyNotNull.setVisibility(View.GONE);
			tvHeaderRight.setVisibility(View.GONE);
		}else {
			llCarVertifyNull.setVisibility(View.GONE);
			llCarVertifyNotNull.setVisibility(View.VISIBLE);
			showQueryContent();//查询显示车商信息
		}
	}

	/**车商信息查询*/
	private void showQueryContent() {
		// When offline, the record panel is hidden and the failure layout is shown without
		// attempting the request.
		if (NetUtil.isConnnected(context)) {
			Call<Result<CertificationQuery>> call=Http.getService().certificationQuery(Http.getParams(null));
			call.enqueue(new Callback<Result<CertificationQuery>>() {
				
				@Override
				public void onResponse(Response<Result<CertificationQuery>> arg0, Retrofit arg1) {
					// Callbacks can arrive after the screen has closed; isDestroy keeps them from
					// touching released views.
					if (!isDestroy) {//页面已销毁则不处理
						Result<CertificationQuery> result=arg0.body();
						if (result != null) {
							Log.i("请求返回", result.toString());
							// Only a ResultCode of 1 fills the panel; a null body or any other
							// code leaves it unchanged and shows no message.
							if (result.ResultCode == 1) {
								query=result.Item;
								bindData();							
							}
						}
					}
				}

				@Override
				public void onFailure(Throwable arg0) {
					if (!isDestroy) {
						failView.setVisibility(View.VISIBLE);
					}
					
				}
			});
		}else {
			llCarVertifyNotNull.setVisibility(View.GONE);
			failView.setVisibility(View.VISIBLE);	
		}
	}

	@Override
	protected void showContent() {
	}
	
	/**
	 * 加载数据
	 */
	protected void bindData(){
		// Called only after a successful query, so query is set here.
		tvCompanyName.setText(query.getsCompanyName());
		tvState.setText(query.getsVerifyStatus());
		loadImage(ivCompanyPhotoNotNull, query.getsImgUrl());
		// The header's right text becomes the edit action, handled in the tv_header_text_right
		// case of onClick.
		tvHeaderRight.setVisibility(View.VISIBLE);
		tvHeaderRight.setText("修改");
		tvHeaderRight.setTextSize(14);
		// An empty reason hides the line but keeps its space, because INVISIBLE is used rather
		// than GONE.
		if(query.getsReason().equals("")){//没有失败的原因说明
			tvReason.setVisibility(View.INVISIBLE);
		}else{
			tvReason.setText(query.getsReason());
		}
	}
	
	// 验证状态,车商名称(sCompanyName),车商照片(sImg)
	@OnClick({R.id.rl_car_company_certify,R.id.bt_upload,R.id.img_header_back,R.id.tv_header_text_right})
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_car_company_certify://选择照片
			// A new dialog is built on every tap, and dlg always holds the latest one so the inner
			// listeners close that one.
			dlg = new AlertDialog.Builder(context).create();
			dlg.show();
			Window window = dlg.getWindow();
			// 设置布局
			window.setContentView(R.layout.dialog_profile_photo);
			// 从相册获取图片
			TextView photoAlbum = (TextView) window.findViewById(R.id.tv_gallery);
			Button cancel = (Button) window.findViewById(R.id.bt_cancel);
			cancel.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dlg.dismiss();
				}
			});
			
			photoAlbum.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dlg.cancel();
					Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
					intent.setType(IMAGE_UNSPECIFIED);
					// The result returns to onActivityResult with SELECT_FILE, where the picked
					// URI is resolved to a file path.
					startActivityForResult(Intent.createChooser(intent,"Select File"), SELECT_FILE);
				}
			});
			
			// 拍照获取图片
			TextView photograph = (TextView) window.findViewById(R.id.tv_take);
			photograph.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					dlg.cancel();
					// Without an output URI the camera returns only a small bitmap in the data
					// extra, and onActivityResult reads that bitmap.
					Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
	                startActivityForResult(cameraIntent, REQUEST_CAMERA);
				}
			});
			
			break;
		case R.id.bt_upload://向服务器传递车商信息
			if (TextUtils.isEmpty(edtName.getText())) {
				show("请输入车商名称");
				return;
			}
			// A drawable on ivCarCompany shows a photo is ready; it is set after a successful
			// upload or when editing loads the stored image.
			if (ivCarCompany.getDrawable() == null) {
				show("请选取照片");
				return;
			}
			sCompanyName = edtName.getText() + "";
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("sCompanyName", sCompanyName);
			// sImg is the server address of the photo, not the local file, which onActivityResult
			// has already sent.
			map.put("sImg", sImg);
			Call<Result<String>> call=Http.getService().certification(Http.getParams(map));
			call.enqueue(new Callback<Result<String>>() {
				@Override
				public void onResponse(Response<Result<String>> arg0, Retrofit arg1) {
					if (!isDestroy) {
						Result<String> result=arg0.body();
						if (result != null) {
							Log.i("请求返回", result.toString());
							if (result.ResultCode == 1) {
								show("提交成功");
								// Sent so that receivers registered for the refresh action can
								// reload before this screen closes.
								sendBroadcast(new Intent("refresh"));
								finish();
							}
						}
					}
				}
				
				@Override
				public void onFailure(Throwable arg0) {
					if (!isDestroy) {
						show("提交失败");
					}
				}
				
			});
			break;
		case R.id.img_header_back:
			finish();
			break;
		case R.id.tv_header_text_right:
			llCarVertifyNull.setVisibility(View.VISIBLE);
			llCarVertifyNotNull.setVisibility(View.GONE);
			tvHeaderRight.setVisibility(View.GONE);
			// Prefills the form from the last queried record, so query must already be set, which
			// holds once bindData has run.
			edtName.setText(query.getsCompanyName());
			tvCarComCertify.setText("营业执照");
			loadImage(ivCarCompany, query.getsImgUrl());
			sImg = query.getsImgUrl(); // kept unless a new photo is uploaded
			break;
		}
	}
	
	@SuppressLint("SimpleDateFormat")
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// A new local name of the form milliseconds plus .png is built on every result, including
		// cancelled ones.
		filePath = System.currentTimeMillis()+""+pathEnd;			
		if (resultCode == RESULT_OK) {
			Bitmap bp = null;
			if (requestCode == REQUEST_CAMERA) {
				// The camera's thumbnail bitmap from the data extra is written straight to the
				// local file.
				bp = (Bitmap) data.getExtras().get("data");
				file=ImageUtils.saveBitmap2file(bp, filePath, 30);
			} else if (requestCode == SELECT_FILE) {
				String pathString = ImageUtils.getImagePath(data.getData(), context);
				// Gallery images go through getImageThumbnail with 300 by 300 before being saved
				// the same way as camera images.
				bp = ImageUtils.getImageThumbnail(pathString, 300, 300);
				file=ImageUtils.saveBitmap2file(bp, filePath, 30);
			}
					
			SimpleDateFormat sdf =new SimpleDateFormat("yyyy\\MM\\dd\\");
			String sTime=sdf.format(new Date());
			StringBuilder sb=new StringBuilder();
			// split drops the trailing empty piece, leaving year, month and day; the loop below
			// puts a backslash after each one again.
			String[] sTimeArray=sTime.split("\\\\");//月和日可能以0开头，要去掉0
			if (sTimeArray[1].startsWith("0")){//09
				sTimeArray[1]=sTimeArray[1].substring(1,2);//取到9
			}
			if (sTimeArray[2].startsWith("0")){//07
				sTimeArray[2]=sTimeArray[2].substring(1,2);//取到7
			}
			for(int i=0;i<sTimeArray.length;i++){
				sb.append(sTimeArray[i]+"\\");
			}
			String s=sb.toString();
			
			// Remote path is the fixed folder, then year\month\day\ without leading zeros, then
			// the device ID, then the local file name.
			final String sfilePath ="ErShouCar\\UserVerifiImage\\"+ s+SPUtil.getDeviceId(context)+filePath;
			Log.i("上传的sfilePath", sfilePath);
			
			ProgressRequestBody body=new ProgressRequestBody(file.getAbsolutePath(), new ProgressRequestBody.UploadCallbacks() {

				@Override
				public void onProgressUpdate(int percentage) {
				}

				@Override
				public void onError() {
				}

				@Override
				public void onFinish() {	
				}			
			});
			Call<Result<String>> call=Http.getService().uploadPictures(sfilePath, body);
			call.enqueue(new Callback<Result<String>>() {
				
				@Override
				public void onResponse(Response<Result<String>> arg0, Retrofit arg1) {
					if (!isDestroy) {
						Result<String> result=arg0.body();
						if (result != null) {
							Log.i("上传照片返回", result.toString());
							if (result.ResultCode == 1) {
								// Only a success with a non-null Item replaces sImg and shows the
								// photo. The preview loads from the local file rather than the
								// returned address, and setting it lets the upload button pass its
								// photo check.
								if (result.Item != null) {
									sImg = result.Item;// 获取到图片地址
									Picasso.with(context).load(file).into(ivCarCompany);
									Log.i("filePath", file.getAbsolutePath());	
									tvCarComCertify.setText("营业执照");
								}
							}
						}
					}
				}
				
				@Override
				public void onFailure(Throwable arg0) {
					if (!isDestroy) {
						show("上传失败");
						Log.i("上传车商错误", String.valueOf(arg0.getMessage()));						
					}
				}
			});			
		}
	}
}
