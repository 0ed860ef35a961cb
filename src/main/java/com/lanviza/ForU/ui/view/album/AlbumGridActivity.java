/*
 * Lets the user pick up to maxSelect images from the device's MediaStore, grouped by album, and
 * returns the chosen absolute paths to the caller. onCreate reads the limit, the already-selected
 * count and earlier paths from the intent. init then wires the views, and loadData runs
 * ImageAsyncTask, whose result fills mAlbumList and mData before updatePage binds the grid. Once
 * photos are found, the first entry of mAlbumList holds every photo and shares its PhotoInfo
 * objects with the per-album lists. Check states made in any album are therefore read back from
 * that entry for preview and completion. Results from the preview screen can finish, re-apply
 * checks or be ignored.
 */
package com.lanviza.ForU.ui.view.album;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.lanviza.ForU.R;
import com.lanviza.ForU.base.BaseActivity;
import com.lanviza.ForU.core.callback.DebouncedClickListener;
import com.lanviza.ForU.core.util.AppUtils;
import com.lanviza.ForU.core.util.Logger;
import com.lanviza.ForU.ui.view.LoadView;
import com.lanviza.ForU.ui.view.MyToast;
import com.lanviza.util.FileUtils;
import com.lanviza.util.ValidationUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlbumGridActivity extends BaseActivity implements PhotoAdapter.OnPhotoEventListener {
	
	
	AlbumAdapter albumAdapter;
	/**
	 * Paths to mark as checked on the next updatePage; initHasSelected sets it back to null after
	 * applying it once.
	 */
	private List<String> imgPathes;
	private LoadView mLoadView;
	/**
	 * Count of already-selected images not among the passed paths, hasSelect minus the path count:
	 * 5 selected with 3 paths gives 2. It lets an update from preview recompute hasSelect.
	 */
	private int hasCamera = 0;
	private View mListMask;
	private ListView mListView;
	private GridView mGridView;
	private Context mContext;
	private PhotoAdapter photoAdapter;
	private TextView countTxt;
	private Button previewBtn;
	private Animation downIn;
	private Animation downOut;
	private Animation alphaIn;
	private Animation alphaOut;
	/**
	 * Directory under the app temp dir, handed to the preview screen through PreviewInfo.
	 */
	private String zoomPath;
	
	ContentResolver mResolver;
	
	/**
	 * Scanned albums; once any photo is found, index 0 is the combined album.
	 */
	List<AlbumInfo> mAlbumList;
	/**
	 * Photos of the album shown in the grid; positions from PhotoAdapter callbacks index into this
	 * list.
	 */
	List<PhotoInfo> mData;
	
	private static final int QUEST_PHOTO_PREV = 123;
	
	public static final String EXTRA_MAX_SELECT = "maxSelect";
	public static final String EXTRA_HAS_SELECT = "hasSelect";
	public static final String EXTRA_IMG_PATHES = "imgPathes";

	/**
	 * With no limit extra this stays 0, and while hasSelect is 0 onPhotoChecked then checks no
	 * photo.
	 */
	private int maxSelect = 0;
	int hasSelect = 0;

// 开线程扫描照片
	class ImageAsyncTask extends AsyncTask<Void, Void, Object> {

		final AlbumGridActivity activity;

		/**
		 * Runs on the UI thread and replaces mAlbumList, which onPostExecute replaces again with
		 * the scanned albums. An adapter
		 * already bound keeps the old list until setData.
		 */
		ImageAsyncTask(AlbumGridActivity activity) {
			super();
			this.activity = activity;
			this.activity.mAlbumList = new ArrayList<>();
		}

		@Override
		protected Object doInBackground(Void... params) {
			// Rows come newest-modified first, so each album's first photo, used as its cover, is
			// its newest.
			Cursor cursor = activity.mResolver.query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null,
					null, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
			// temp finds an album by bucket name, while albums keeps them in the order their first
			// photo appears.
			HashMap<String, AlbumInfo> temp = new HashMap<>();
			List<AlbumInfo> albums = new ArrayList<>();
			if (cursor != null && cursor.moveToFirst()) {
				do {

					int imageId = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media._ID));
					String path = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
					String bucket = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
					
					List<PhotoInfo> list = new ArrayList<>();
					
					PhotoInfo ii = new PhotoInfo();

					// Albums are keyed by display name, so two folders with the same name end up
					// in one album.
					if (temp.containsKey(bucket)) {
						AlbumInfo oo = temp.remove(bucket);
						
						int index = 0;
						
						if (albums.contains(oo)){
							index = albums.indexOf(oo);
						}
						
						ii.setImage_id(imageId);
						ii.setPath_file("file://" + path);
						ii.setPath_absolute(path);
						
						// The album object is already in albums, so appending here also
						// updates that entry.
						oo.getList().add(ii);
			
						albums.set(index,oo);
						temp.put(bucket, oo);
					} else {						
						// A bucket seen for the first time becomes a new album whose cover is this
						// photo.
						AlbumInfo oo = new AlbumInfo();
						list.clear();
						
						ii.setImage_id(imageId);
						ii.setPath_file("file://" + path);
						ii.setPath_absolute(path);
						
						list.add(ii);
						oo.setImage_id(imageId);
						oo.setPath_file("file://" + path);
						oo.setPath_absolute(path);
						
						
						
						oo.setName_album(bucket);
						oo.setList(list);
						albums.add(oo);
						temp.put(bucket, oo);
					}
				} while (cursor.moveToNext());
			}
			if (cursor != null) {
				cursor.close();
			}
			
			List<PhotoInfo> all = null;
			// all joins the album lists in album order, e.g. every photo of the first album, then
			// every photo of the second, not one overall date order.
			if (!ValidationUtils.isEmpty(albums)) {
				all = new ArrayList<>();
				for (AlbumInfo bb : albums) {
					all.addAll(bb.getList());
				}
			}
			
			
			// The "所有图片" album goes at index 0 and its list becomes mData. The grid and
			// this album therefore share the same PhotoInfo objects and check states. It starts
			// selected because mData is what the grid shows first.
			if (!ValidationUtils.isEmpty(all)){
				AlbumInfo oo = new AlbumInfo();
				
				oo.setImage_id(all.get(0).getImage_id());
				oo.setPath_file(all.get(0).getPath_file());
				oo.setPath_absolute(all.get(0).getPath_absolute());
				
				oo.setName_album("所有图片");
				oo.setList(all);
				oo.setSelected(true);
				albums.add(0, oo);
			}

			temp.clear();

			// Empty when the cursor is null or has no rows, and then no combined album is added.
			return albums;
		}

		@Override
		protected void onPostExecute(Object result) {
			super.onPostExecute(result);
			activity.mAlbumList = (List<AlbumInfo>) result;
			// When nothing was found, mData keeps its previous value.
			if (!ValidationUtils.isEmpty(activity.mAlbumList)) {
				activity.mData = activity.mAlbumList.get(0).getList();
			}
			activity.updatePage();
		}
		


	}

	private void init() {
		// The directory is created up front so it exists before the preview screen receives it.
		zoomPath = AppUtils.getTempDir() + "zoom_image/";
		FileUtils.createDirectory(zoomPath);

		
		ImageButton backBtn = (ImageButton) findViewById(R.id.back_button);
		Button completeBtn = (Button) findViewById(R.id.complete_button);
		countTxt = (TextView) findViewById(R.id.selected_count);
		Button albumBtn = (Button) findViewById(R.id.album_button);
		previewBtn = (Button) findViewById(R.id.review_button);
		mGridView = (GridView) findViewById(R.id.image_wall);
		mLoadView = (LoadView) findViewById(R.id.load_view);
		mListView = (ListView) findViewById(R.id.albumlist);
		mListMask = findViewById(R.id.list_mask);

		mLoadView.setDataView(mGridView, null);
		backBtn.setOnClickListener(mOnClickListener);
		completeBtn.setOnClickListener(mOnClickListener);
		albumBtn.setOnClickListener(mOnClickListener);
		previewBtn.setOnClickListener(mOnClickListener);
		mListMask.setOnClickListener(mOnClickListener);
		mListView.setOnItemClickListener(onAlbumItemClick);

		// 动画相关
		downIn = AnimationUtils.loadAnimation(mContext, R.anim.album_item_in);
		downOut = AnimationUtils.loadAnimation(mContext, R.anim.album_item_out);
		alphaIn = AnimationUtils.loadAnimation(mContext, R.anim.list_mask_in);
		alphaOut = AnimationUtils.loadAnimation(mContext, R.anim.list_mask_out);


		// Shows the count and preview button from the hasSelect read in onCreate, before any
		// photos load.
		updateSelectedCount();

		
	}

	/**
	 * Sets each scanned photo as checked exactly when its absolute path is in imgPathes. If
	 * imgPathes is null or empty, the existing flags are left as they are.
	 */
	private void initHasSelected() {
		if (!ValidationUtils.isEmpty(imgPathes)) {

			// Relies on index 0 being the combined album, which holds every photo; updatePage
			// calls this only after mData has photos.
			for (PhotoInfo info : mAlbumList.get(0).getList()) {
				String real = info.getPath_absolute();

				if (imgPathes.contains(real)) {
					Logger.log("AlbumGrid---info.path=" + real);

					info.setChecked(true);
				} else {
					
					info.setChecked(false);
				}
			}
			// Cleared so later updatePage calls, such as on switching album, keep the user's own
			// checks.
			imgPathes = null;
		}
	}

	private void loadData() {
		// The progress view stays until onPostExecute calls updatePage.
		mLoadView.showProgressView();
		ImageAsyncTask imageAsyncTask = new ImageAsyncTask(this);
		imageAsyncTask.execute();
	}

	final void onFinish(String[] result) {
		// An empty or null array returns RESULT_CANCELED, which is also how a back press ends the
		// screen.
		if (!ValidationUtils.isEmpty(result)) {
			Intent intent = new Intent();
			intent.putExtra("album_result", result);
			setResult(Activity.RESULT_OK, intent);
			finish();
		} else {
			setResult(Activity.RESULT_CANCELED);
			finish();
		}
		System.gc();
		
	}
	/**
	 * With isPreview the preview gets the checked photos of all albums. Otherwise it gets all of
	 * mData, opened at defIndex.
	 */
	final void startPreviewPage(int defIndex, boolean isPreview) {
		Intent intent = new Intent(mContext, PhotoPrevActivity.class);
		PreviewInfo prevInfo = new PreviewInfo();
		prevInfo.setDefIndex(defIndex);
		prevInfo.setZoomPath(zoomPath);
		prevInfo.setHasSelect(hasSelect);
		prevInfo.setMaxSelect(maxSelect);
		
		if (isPreview) {
			List<PhotoInfo> temp = new ArrayList<>();
			// mData stays null until a scan finds photos, so this guard keeps the loop off
			// mAlbumList before it holds the combined album.
			if (mData != null) {
				for(PhotoInfo ii: mAlbumList.get(0).getList()){
					if (ii.isChecked()){
						temp.add(ii);
					}
				}
			}
			// With nothing checked, no preview is opened.
			if (temp.isEmpty()) {
				return;
			}
			
			prevInfo.setPhotoList(temp);
		} else {
			prevInfo.setPhotoList(mData);
		}
		


		intent.putExtra("prevInfo", prevInfo);
		startActivityForResult(intent, QUEST_PHOTO_PREV);
	}

	final void toggleAlbumList() {
		if (mListView.getVisibility() == View.GONE) {
			// The adapter is made on first open; later opens pass the current mAlbumList, because
			// the scan replaces that list object.
			if (albumAdapter == null) {
				albumAdapter = new AlbumAdapter(mContext, mAlbumList);
				mListView.setAdapter(albumAdapter);
			} else {
				albumAdapter.setData(mAlbumList);
				albumAdapter.notifyDataSetChanged();
			}
			
			mListView.startAnimation(downIn);
			mListView.setVisibility(View.VISIBLE);
			mListMask.startAnimation(alphaIn);
			mListMask.setVisibility(View.VISIBLE);
		} else {
			mListView.startAnimation(downOut);
			mListView.setVisibility(View.GONE);
			mListMask.startAnimation(alphaOut);
			mListMask.setVisibility(View.GONE);
		}
	}
	
	final void updatePage(){
		if (!ValidationUtils.isEmpty(mData)){
			// Pending paths are applied before the adapter binds, so the grid first draws with the
			// right checks.
			initHasSelected();
			
			mLoadView.showDataView();
			if (photoAdapter == null){
				photoAdapter = new PhotoAdapter(this,mData,mGridView);
				photoAdapter.setOnPhotoEventListener(this);
				mGridView.setAdapter(photoAdapter);
			} else {
				photoAdapter.setData(mData);
				photoAdapter.notifyDataSetChanged();
			}

		} else {
			mLoadView.showEmptyView("无法获取相册数据");
		}
	}


	private void updateSelectedCount() {

		if (hasSelect > 0) {
			countTxt.setVisibility(View.VISIBLE);
			// Shows selected over limit, e.g. "3/9".
			countTxt.setText(hasSelect + "/" + maxSelect);
			previewBtn.setEnabled(true);
			previewBtn.setText("预览"+"("+hasSelect+")");
			previewBtn.setTextColor(getResources().getColor(R.color.main_red));
		} else {
			countTxt.setVisibility(View.GONE);
			previewBtn.setEnabled(false);
			previewBtn.setText("预览");
			previewBtn.setTextColor(getResources().getColor(R.color.gray));
		}
	}
	
	
//--------------------------回调-------------------------------------------
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (resultCode == Activity.RESULT_OK) {

			if (data != null) {

				String flag = data.getStringExtra("flag");

				String[] pathes = data.getStringArrayExtra("result");

				int status = -1;

				// Maps the flag to a status; an unknown flag leaves -1 and no case runs.
				switch (flag) {
				case "complete":
					status = 0;
					break;
				case "update":
					status = 1;
					break;
				case "cancel":
					status = 2;
					break;
				}

				switch (status) {
				
				case 0: // 完成

					onFinish(pathes);
					break;
				case 1: // 更新
					// The returned paths replace the checks, and the count is recomputed, e.g.
					// hasCamera 2 and 3 paths gives hasSelect 5. An empty result changes nothing.
					if (!ValidationUtils.isEmpty(pathes)) {

						// Set so the updatePage below re-runs initHasSelected with these paths.
						imgPathes = AlbumUtil.asList(pathes);
						hasSelect = hasCamera + pathes.length;

						updatePage	();
						updateSelectedCount();
					}
					break;
				case 2: // 取消预览

					super.onActivityResult(requestCode, resultCode, data);
					break;
				}

			}

		} else {

			super.onActivityResult(requestCode, resultCode, data);
		}

	}
	
	
	
//----------------------生命周期和监听----------------------------------------	

	@Override
	public void onBackPressed() {

		onFinish(null);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pick);

		mContext = this;
		mResolver = this.getContentResolver();
		maxSelect = getIntent().getIntExtra(EXTRA_MAX_SELECT, 0);
		hasSelect = getIntent().getIntExtra(EXTRA_HAS_SELECT, 0);
		String[] pathes = getIntent().getStringArrayExtra(EXTRA_IMG_PATHES);

		if (!ValidationUtils.isEmpty(pathes)) {
			imgPathes = AlbumUtil.asList(pathes);
			hasCamera = hasSelect - pathes.length;
		} else {
			imgPathes = null;
			hasCamera = 0;
		}

		// init must come first, since loadData uses mLoadView, which init looks up.
		init();
		loadData();
	}

	/**
	 * Collects from the "所有图片" album, which holds every photo, so the checks made in other
	 * albums count too.
	 */
	final ArrayList<String> getSelectedList() {
		ArrayList<String> list = new ArrayList<String>();

		if (mData != null) {
			for (PhotoInfo media : mAlbumList.get(0).getList()) {
				if (media.isChecked()) {
					list.add(media.getPath_absolute());
				}
			}
		}

		return list;
	}

	private AdapterView.OnItemClickListener onAlbumItemClick = new AdapterView.OnItemClickListener() {

		@Override
		public void onItemClick(AdapterView<?> parent, View arg1, int position,
				long arg3) {
			AlbumInfo ai = albumAdapter.getItem(position);
			if (ai != null) {

				// The grid switches to the tapped album's list; since those PhotoInfo objects also
				// sit in the combined album, checks carry across albums.
				mData = ai.getList();
				
				updatePage();
				
				for(AlbumInfo info:mAlbumList){
					// Marks only albums whose name matches the tapped one, which AlbumAdapter
					// draws in red on its next bind.
					if (!TextUtils.equals(ai.getName_album(), info.getName_album())){
						info.setSelected(false);
					} else {
						info.setSelected(true);
					}
					
				}
				
				// Called while the list is visible, so this closes it.
				toggleAlbumList();

			}
		}
	};
	
	
//	------------------------GridView点击回调---------------------------------
	@Override
	public void onPhotoChecked(int position) {
		PhotoInfo ii = mData.get(position);
		
		// A checked photo is unchecked; otherwise it is checked only while hasSelect is below
		// maxSelect, e.g. at 9/9 a further tap shows the limit toast.
		if (ii.isChecked()&&hasSelect>0){
			ii.setChecked(false);
			hasSelect-=1;
		} else if (hasSelect<maxSelect ){
			ii.setChecked(true);
			hasSelect+=1;
		} else {
			MyToast.makeText("最多选择"+maxSelect+"张图片！");
		}
		// Only the tapped cell is redrawn, not the whole grid.
		photoAdapter.refreshView(position);
		updateSelectedCount();
	}

	@Override
	public void onPhotoClicked(int position) {
		startPreviewPage(position,false);
		
	}
	
	
	private final DebouncedClickListener mOnClickListener = new DebouncedClickListener(){

		@Override
		public void onEffectClick(View v) {

			switch (v.getId()) {
			case R.id.back_button:
				onBackPressed();

				break;
			case R.id.complete_button:

				// hasSelect may include hasCamera images that are in no album list, so
				// getSelectedList can be empty while hasSelect is above 0; that case finishes with
				// RESULT_CANCELED.
				if (hasSelect > 0) {
					ArrayList<String> selectedList = getSelectedList();


					if (!ValidationUtils.isEmpty(selectedList)) {
						String[] array = AlbumUtil.toArray(selectedList);
						onFinish(array);
					} else {
						onFinish(null);
					}

				} else {

					MyToast.makeText("请选择图片！");
				}

				break;
			case R.id.album_button:
				toggleAlbumList();
				break;
			case R.id.review_button: // 预览
				// Previews only the checked photos, opened at the first one.
				startPreviewPage(0,true);

				break;
			case R.id.list_mask:
				toggleAlbumList();
			}
			
		}
		
	};
	
	
	
}
