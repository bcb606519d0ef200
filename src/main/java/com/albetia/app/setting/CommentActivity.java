/*
 * Hosts the comment list and the order details in a single container. onCreate adds the list
 * fragment only on a fresh start. showOrderDetail changes the title and swaps in a detail fragment
 * on the back stack. onBackPressed restores the list title before the back press pops the stack or
 * closes the screen.
 */
package com.albetia.app.setting;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.FrameLayout;

import butterknife.InjectView;

import com.albetia.app.R;
import com.albetia.app.setting.fragment.CommentFragment;
import com.albetia.app.setting.fragment.OrderDetailFragment;
import com.albetia.common.basic.BaseFragmentActivity;

public class CommentActivity extends BaseFragmentActivity {

    @InjectView(R.id.container)
    FrameLayout container;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        // On recreation (rotation, process restore) the system has already put the saved list back
        // into the container, so none is added.
        if (savedInstanceState == null) {
            CommentFragment commentFragment = new CommentFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, commentFragment);
            fragmentTransaction.commit();
        }
    }

    public void showOrderDetail(long orderId) {
        titleBar.setTitleTxt("订单信息");

        OrderDetailFragment orderDetailFragment = OrderDetailFragment.newInstance(orderId);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // The four animations are enter, exit, and the reverse pair that plays when the back stack
        // pops, so going back slides the other way.
        fragmentTransaction.setCustomAnimations(R.anim.push_left_in, R.anim.push_left_out, R.anim.push_right_in, R.anim.push_right_out);
        fragmentTransaction.replace(R.id.container, orderDetailFragment);
        // Adding to the back stack lets the back key bring the list back instead of finishing the
        // activity.
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {
        // The title is set before super so it is already right as the list returns. It is also set
        // when the back stack is empty and the activity finishes.
        titleBar.setTitleTxt("所有评论");
        super.onBackPressed();
    }
}
