/*
 * Robolectric tests of the message center and its comment and notice tabs. kitchen logs a merchant
 * in and creates its kitchen by calling the merchant facade directly. messages opens the home
 * screen on page 3 and taps into the message center. Comments and notices are posted to the stub
 * server before the screen opens, so the first load sees them.
 */
package com.albetia.app.setting;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;

import com.albetia.TestApp;
import com.albetia.api.facade.MerchantFacade;
import com.albetia.api.request.MerchantInfoRequest;
import com.albetia.api.vo.Merchant;
import com.albetia.app.App;
import com.albetia.app.R;
import com.albetia.app.home.ui.HomeTabActivity;
import com.albetia.common.retrofit.BaseCallback;
import com.albetia.common.retrofit.BaseResult;
import com.albetia.common.retrofit.RetrofitUtil;
import com.albetia.start.Host;
import com.albetia.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    /** 登录一个已建好厨房的商家（厨房页之外没人设过厨房 id） */
    public static StubServer kitchen(String mobile) throws Exception {
        StubServer server = TestApp.server();
        TestApp.loginAs(server, mobile);
        MerchantInfoRequest request = new MerchantInfoRequest();
        request.setName("张家小厨");
        // The kitchen is added with a direct service call and an empty callback; the settle below
        // lets the call complete before the id is set.
        RetrofitUtil.getService(MerchantFacade.class).addMerchant(request, new BaseCallback<BaseResult<Merchant>>() {
            public void onSuccess(BaseResult<Merchant> result) { }
            public void onFailure() { }
        });
        new Host().settle();
        App.getApp().setMerchantId(0);
        return server;
    }

    static Host messages() throws Exception {
        Host host = new Host();
        // SHOW_PAGE_NUM 3 opens the home screen on the page that holds the message center entry.
        host.open(new Intent(App.getApp(), HomeTabActivity.class).putExtra(HomeTabActivity.SHOW_PAGE_NUM, 3));
        host.settle();
        host.tap("消息中心");
        host.settle();
        return host;
    }

    /** 评论页读出顾客评论，点评论、填回复、发送，回复显示在评论下；通知页读出平台通知 */
    @Test
    public void replyToComment() throws Exception {
        StubServer server = kitchen("13800000015");
        TestApp.http(server, "POST", "/stub/comments", "mobile=13800000015&nickName=小李&content=红烧肉很好吃&star=4");
        TestApp.http(server, "POST", "/stub/notices", "title=平台公告&content=满减活动上线&type=2");
        Host host = messages();
        assertTrue(host.activity() instanceof MessageActivity);
        // texts() lists each text followed by its view id in parentheses.
        assertTrue(host.texts().contains("红烧肉很好吃  (tvDesc)"));
        // Send is tapped once before any comment is chosen. Tapping the comment then puts a reply
        // prefix with the commenter's nickname into the reply field.
        host.tap("send_reply");
        host.tap("红烧肉很好吃");
        assertTrue(host.texts().contains("回复@小李  (reply)"));
        host.type("reply", "谢谢惠顾");
        host.tap("send_reply");
        host.settle();
        // After sending, the reply shows under the comment with the merchant-reply prefix, and the
        // reply field goes back to its prompt.
        assertTrue(host.texts().contains("[商家回复] 谢谢惠顾  (reply)"));
        assertTrue(host.texts().contains("点击用户评论进行回复  (reply)"));
        host.tap("通知");
        host.settle();
        assertTrue(host.texts().contains("满减活动上线  (description)"));
    }

    /** 两页都分页：30 条一页，滑到底取下一页，不足一页就停 */
    @Test
    public void bothTabsPage() throws Exception {
        StubServer server = kitchen("13800000016");
        // 31 items of each kind make one full page of 30 plus one left over.
        for (int i = 0; i < 31; i++) {
            TestApp.http(server, "POST", "/stub/comments", "mobile=13800000016&content=评论" + i);
            TestApp.http(server, "POST", "/stub/notices", "title=通知" + i + "&content=内容");
        }
        Host host = messages();
        MessageActivity activity = (MessageActivity) host.activity();
        for (Fragment page : new Fragment[]{activity.commentFragment, activity.noticeFragment}) {
            RecyclerView list = (RecyclerView) page.getView().findViewById(R.id.recycler_view);
            assertEquals(30, list.getAdapter().getItemCount());
            for (int i = 0; i < 3; i++) {
                // Each scroll goes far past the end so the next page loads. After three scrolls
                // the count is still 31, so loading stops once a short page arrives.
                list.scrollBy(0, 100000);
                host.settle();
            }
            assertEquals(31, list.getAdapter().getItemCount());
        }
    }
}
