/*
 * Backs a ListView of kitchen products with editable rows, and sends row button clicks back to a
 * KitchenFragment. getView inflates the food-list layout only for a new row, caches its child
 * views in a ViewHolder tag, then fills them from the product at that position. Where a product
 * field is null, it shows zero or empty text instead. The edit, shelf and signboard buttons each
 * carry their row position as a tag. One shared click listener reads that tag to pick the product,
 * then either opens the food editor for a result or asks the fragment to flip the product's
 * available or main flag.
 */
package com.albetia.app.home.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.albetia.api.vo.Product;
import com.albetia.app.R;
import com.albetia.app.home.ui.fragment.KitchenFragment;
import com.albetia.app.merchant.ui.AddFoodActivity;
import com.albetia.common.util.ImageOptionsInfo;

import java.util.List;

public class KitchenListAdapter extends BaseAdapter {

	private Context context;
	private List<Product> products;
	private ImageLoader imageLoader;
	private KitchenFragment fragment;


	/**
	 * Keeps the caller's list by reference and uses the shared ImageLoader instance. This
	 * constructor leaves fragment null, and the three-argument one sets it for the click handlers.
	 */
	public KitchenListAdapter(Context context, List<Product> products) {
		this.context = context;
		this.products = products;
		imageLoader = ImageLoader.getInstance();
	}

	public KitchenListAdapter(KitchenFragment fragment, Context context, List<Product> products) {
		this(context,products);
		this.fragment = fragment;
	}

	@Override
	public int getCount() {
		return products != null ? products.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself, boxed, not the Product; code that needs the product reads
		// products directly.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// A new row is inflated and its children looked up once. A recycled row reuses the holder
		// stored in its tag, which keeps findViewById calls off the scrolling path.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.yami_item_food_list, parent, false);
			holder = new ViewHolder();
			holder.ivFood = (ImageView) convertView.findViewById(R.id.ivFood);
			holder.tvFoodName = (TextView) convertView.findViewById(R.id.tvFoodName);
			holder.tvFoodDetail = (TextView) convertView.findViewById(R.id.tvFoodDetail);
			holder.tvFoodSell = (TextView) convertView.findViewById(R.id.tvFoodSell);
			holder.tvPrice = (TextView) convertView.findViewById(R.id.tvPrice);
			holder.tvAvailNum = (TextView) convertView.findViewById(R.id.tvAvailNum);
			holder.tvMain = (TextView) convertView.findViewById(R.id.tvMain);
			holder.tvSetMain = (TextView) convertView.findViewById(R.id.tvSetMain);
			holder.tvEdit = (TextView) convertView.findViewById(R.id.tvEdit);
			holder.ivSoldOut = (ImageView) convertView.findViewById(R.id.ivSoldOut);
			holder.tvSoldOut = (TextView) convertView.findViewById(R.id.tvSoldOut);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		Product product = products.get(position);
		// Only the first comma-separated picture is loaded, and a null picture string shows the
		// empty-picture image.
		if (product.getPictures() != null) {
			String[] pictures = product.getPictures().split(",");
			imageLoader.displayImage(pictures[0], holder.ivFood, ImageOptionsInfo.getProductOptions());
		} else {
			imageLoader.displayImage(null, holder.ivFood, ImageOptionsInfo.getProductOptions());
		}
		// Every branch below writes a value, even an empty or zero one, so a recycled row never
		// keeps the previous product's text.
		if (! TextUtils.isEmpty(product.getName())) {
			holder.tvFoodName.setText(product.getName());
		} else {
			holder.tvFoodName.setText("");
		}
		if (product.getSoldCount()!=null) {
			holder.tvFoodSell.setText("总售出" + product.getSoldCount() + "笔");
		}else {
			holder.tvFoodSell.setText("总售出0笔");
		}
		if (product.getSupplyPerDay() != null) {
			holder.tvAvailNum.setText("可供" + product.getSupplyPerDay() + "份");
		}else {
			holder.tvAvailNum.setText("可供0份");
		}
		if (product.getPrice() != null) {
			// Formats to two decimals; for example, a price of 12.5 shows as "￥12.50".
			holder.tvPrice.setText("￥" + String.format("%.2f", product.getPrice()));
		}else {
			holder.tvPrice.setText("￥0.00");
		}

		if (! TextUtils.isEmpty(product.getTags())) {
			holder.tvFoodDetail.setText(product.getTags());
		} else {
			holder.tvFoodDetail.setText("");
		}

		// The button colour is set in both branches because a recycled row would otherwise keep
		// the colour of the other state.
		if (product.getMain()) {
			holder.tvMain.setVisibility(View.VISIBLE);
			holder.tvSetMain.setText("已设为招牌");
			holder.tvSetMain.setTextColor(context.getResources().getColor(R.color.a949596));
		} else {
			holder.tvMain.setVisibility(View.GONE);
			holder.tvSetMain.setText("设为招牌");
			holder.tvSetMain.setTextColor(context.getResources().getColor(R.color.a6e686a));
		}
		// An available product hides the sold-out badge and its button offers taking it off the
		// shelf; otherwise the badge shows and the button offers putting it back.
		if (product.getAvailable()) {
			holder.ivSoldOut.setVisibility(View.GONE);
			holder.tvSoldOut.setText("下架");
		}else {
			holder.ivSoldOut.setVisibility(View.VISIBLE);
			holder.tvSoldOut.setText("上架");
		}

		// Tags and listeners are reset on each bind because a recycled button still holds the
		// position of the row it showed before.
		holder.tvEdit.setTag(position);
		holder.tvEdit.setOnClickListener(onClickListener);
		holder.tvSoldOut.setTag(position);
		holder.tvSoldOut.setOnClickListener(onClickListener);
		holder.tvSetMain.setTag(position);
		holder.tvSetMain.setOnClickListener(onClickListener);
		return convertView;
	}

	/**
	 * One listener serves all rows and tells the buttons apart by view id, taking the row from the
	 * view's tag.
	 */
	View.OnClickListener onClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			switch (v.getId()) {
				case R.id.tvEdit://编辑
					// The tag was stored as a boxed Integer and is unboxed here back to the row
					// index.
					int editPosition = (int) v.getTag();
					Product product = products.get(editPosition);
					Intent intent = new Intent(context, AddFoodActivity.class);
					if (product != null) {
						intent.putExtra("product", product);
					}
					intent.putExtra("editPosition", editPosition);
					// Started from the fragment so the result returns to it under request code 14,
					// with the row index in the extras to locate the edited product.
					fragment.startActivityForResult(intent, 14);
					break;

				case R.id.tvSoldOut://下架:0    上架:1
					int soldPosition = (int) v.getTag();
					Product availablePro = products.get(soldPosition);
					// Sends the inverse of the current state: an available product yields 0, and
					// an unavailable one yields 1.
					int availableFlag = availablePro.getAvailable() ? 0 : 1;
					fragment.setAvailable(soldPosition, availablePro.getId(), availableFlag);
					break;
				case R.id.tvSetMain://取消招牌:0   设为招牌:1
					int mainPosition = (int) v.getTag();
					Product mainProd = products.get(mainPosition);
					// Likewise inverts the main flag: a current signboard product yields 0, and
					// any other yields 1.
					int mainFlag = mainProd.getMain() ? 0 : 1;
					fragment.setMainProduct(mainPosition, mainProd.getId(), mainFlag);
					break;
			}
		}
	};


	/**
	 * Caches one row's child views so getView can refill a recycled row without searching its view
	 * tree again.
	 */
	static class ViewHolder {
		ImageView ivFood;
		TextView tvFoodName;
		TextView tvFoodSell;
		TextView tvFoodDetail;
		TextView tvPrice;
		TextView tvAvailNum;
		TextView tvMain;
		TextView tvSetMain;
		TextView tvEdit;
		ImageView ivSoldOut;
		TextView tvSoldOut;
	}



}
