/*
 * Shows a fixed list of banks and returns the tapped one to the caller as an activity result. The
 * list is built once in a static initializer and shared by all instances. The anonymous adapter
 * reads it by position, and a click puts the chosen Bank under the extra PARAM_BANK, sets
 * RESULT_OK and finishes. BankCardActivity opens this screen with startActivityForResult and reads
 * that extra back in onActivityResult.
 */
package com.albetia.app.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.common.basic.BaseActivity;
import com.albetia.model.Bank;

import java.util.ArrayList;
import java.util.List;

public class BankActivity extends BaseActivity {
    /**
     * Filled once when the class loads and not changed by this code afterwards; its order sets the
     * list positions that the adapter and the click handler both index into.
     */
    private static final List<Bank> banks = new ArrayList<>();

    static {
        //Add default values
        banks.add(new Bank(1, "工商银行", "ICBC"));
        banks.add(new Bank(2, "农业银行", "ABC"));
        banks.add(new Bank(3, "招商银行", "CMB"));
        banks.add(new Bank(4, "建设银行", "CCB"));
        banks.add(new Bank(5, "北京银行", "BCCB"));
        banks.add(new Bank(6, "北京农村商业银行", "BJRCB"));
        banks.add(new Bank(7, "中国银行", "BOC"));
        banks.add(new Bank(8, "交通银行", "BOCOM"));
        banks.add(new Bank(9, "民生银行", "CMBC"));
        banks.add(new Bank(10, "上海银行", "BOS"));
        banks.add(new Bank(11, "渤海银行", "CBHB"));
        banks.add(new Bank(12, "光大银行", "CEB"));
        banks.add(new Bank(13, "兴业银行", "CIB"));
        banks.add(new Bank(14, "中信银行", "CITIC"));
        banks.add(new Bank(15, "浙商银行", "CZB"));
        banks.add(new Bank(16, "广发银行", "GDB"));
        banks.add(new Bank(17, "东亚银行", "HKBEA"));
        banks.add(new Bank(18, "华夏银行", "HXB"));
        banks.add(new Bank(19, "杭州银行", "HZCB"));
        banks.add(new Bank(20, "南京银行", "NJCB"));
        banks.add(new Bank(21, "平安银行", "PINGAN"));
        banks.add(new Bank(22, "邮政储蓄银行", "PSBC"));
        banks.add(new Bank(23, "深圳发展银行", "SDB"));
        banks.add(new Bank(24, "上海浦东发展银行", "SPDB"));
        banks.add(new Bank(25, "上海农村商业银行", "SRCB"));
    }

    @InjectView(R.id.list)
    ListView list;

    /**
     * A list position maps straight to an index in banks, and the item id is simply that position.
     */
    private BaseAdapter adapter = new BaseAdapter() {
        @Override
        public int getCount() {
            return banks.size();
        }

        @Override
        public Object getItem(int position) {
            return banks.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            BankViewHolder holder;
            if (convertView == null) {
                // Passing parent with false applies the parent's layout params without attaching
                // the row; the ListView attaches it itself.
                convertView = LayoutInflater.from(BankActivity.this).inflate(R.layout.item_bank, parent, false);
                // The holder constructor runs ButterKnife.inject, so the holder is created only
                // when a row is inflated, then kept as the row's tag.
                holder = new BankViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (BankViewHolder) convertView.getTag();
            }
            Bank bank = banks.get(position);
            if (bank != null) {
                holder.name.setText(bank.getName());
            }

            return convertView;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        initView();
    }

    private void initView() {
        titleBar.setTitleTxt("选择银行");
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //仅仅是一个Activity Result
                Bank bank = banks.get(position);
                Intent data = new Intent();
                // BankCardActivity reads this extra with getSerializableExtra and casts it to
                // Bank, so Bank has to travel as a Serializable.
                data.putExtra("PARAM_BANK", bank);
                // Set the result before finish, so the caller receives RESULT_OK with the data.
                setResult(RESULT_OK, data);
                finish();
            }
        });
    }

    /**
     * A non-static inner class; its fields are filled by BankActivity$BankViewHolder$$ViewInjector
     * through ButterKnife.inject.
     */
    class BankViewHolder {
        @InjectView(R.id.name)
        public TextView name;
        @InjectView(R.id.item_main)
        public View mainArea;

        public BankViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
