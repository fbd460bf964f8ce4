/*
 * Checks chats and messages against the test server around one product, PRODUCT. The buyer signs
 * in and chats with the product's seller, whose id is read from the car detail. The tests check
 * the chat lines, the all-inquiries list, the seller's inquiry list with its unread count, the
 * system-message detail and read mark, paging of older chat lines, blank input and the empty
 * inquiry view. Helpers open screens by building them with extras or by tapping a list row and
 * following the started activity. List items are read through the unwrapped adapter, so indexes
 * count data rows only.
 */
package com.dalrabex.finance.smartcar.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.dalrabex.finance.smartcar.AppContext;
import com.dalrabex.finance.smartcar.AppTestBase;
import com.dalrabex.finance.smartcar.R;
import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.model.Chat;
import com.dalrabex.finance.smartcar.model.Inquire;
import com.dalrabex.finance.smartcar.model.MessageNotify;
import com.dalrabex.finance.smartcar.model.ProductChat;
import com.dalrabex.finance.smartcar.model.TypeMessage;
import com.dalrabex.finance.smartcar.ui.activity.AllInquireActivity;
import com.dalrabex.finance.smartcar.ui.activity.InquireActivity;
import com.dalrabex.finance.smartcar.ui.activity.LoginActivity;
import com.dalrabex.finance.smartcar.ui.activity.MessageActivity;
import com.dalrabex.finance.smartcar.ui.activity.MessageDetailActivity;
import com.dalrabex.finance.smartcar.ui.activity.ProductChatActivity;
import com.dalrabex.finance.smartcar.ui.activity.SystemActiveMsgActivity;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/** Messages, inquiries and the product chat. */
public class MessagesTest extends AppTestBase {
	/**
	 * The product every test here chats about.
	 */
	private static final String PRODUCT = "p-1001";

	/**
	 * seller() loads PRODUCT's detail synchronously and returns its sSaleId, which the tests use
	 * as the chat partner id.
	 */
	private static String seller() throws Exception {
		Map<String, Object> c = new HashMap<String, Object>();
		c.put("id", PRODUCT);
		return Http.getService().getCarDetail(Http.getParams(c)).execute().body().Item.getsSaleId();
	}

	/**
	 * The productId and chatId extras choose the conversation.
	 */
	private static ProductChatActivity chat(String productId, String chatId) {
		Intent intent = new Intent().putExtra("productId", productId).putExtra("chatId", chatId);
		ProductChatActivity chat = Robolectric.buildActivity(ProductChatActivity.class, intent).setup().get();
		settle();
		return chat;
	}

	/**
	 * settle() runs after the tap, so the sent line is in the list before the caller checks it.
	 */
	private static void send(ProductChatActivity chat, String text) {
		((EditText) chat.findViewById(R.id.edt_input)).setText(text);
		chat.findViewById(R.id.btn_send).performClick();
		settle();
	}

	private static ListView list(Activity a, int id) {
		return (ListView) a.findViewById(id);
	}

	/** The list's own rows, without the pull header and footer. */
	private static ListAdapter rows(ListView list) {
		return ((HeaderViewListAdapter) list.getAdapter()).getWrappedAdapter();
	}

	private static Object item(ListView list, int i) {
		return rows(list).getItem(i);
	}

	/**
	 * performItemClick takes the full position, so header views are added to the data index.
	 */
	private static Activity open(Activity from, ListView list, int i) {
		list.performItemClick(null, i + list.getHeaderViewsCount(), 0);
		return follow(from);
	}

	@Test
	public void inquireAboutACarAndFindItInTheLists() throws Exception {
		signIn();
		ProductChatActivity chat = chat(PRODUCT, seller());
		send(chat, "这辆车还在吗");
		ListView lines = list(chat, R.id.list_chat);
		// One message was sent, so the chat holds exactly one data row.
		assertEquals(1, rows(lines).getCount());
		assertEquals("这辆车还在吗", ((Chat) item(lines, 0)).getsTextString());

		AllInquireActivity all = Robolectric.buildActivity(AllInquireActivity.class).setup().get();
		settle();
		Inquire inquire = (Inquire) item(list(all, R.id.list), 0);
		assertEquals(PRODUCT, inquire.getsProductId());
		assertEquals("这辆车还在吗", inquire.getsMsgText());
		Activity again = open(all, list(all, R.id.list), 0);
		// Opening the inquiry's row starts a chat whose chatId extra is the seller's id.
		assertEquals(seller(), again.getIntent().getStringExtra("chatId"));
	}

	@Test
	public void sellerSeesTheInquiryAndReadsIt() throws Exception {
		// signIn() returns the buyer's name, which later appears as the chatter on the seller's
		// side.
		String buyer = signIn();
		send(chat(PRODUCT, seller()), "最低多少钱");
		// The account is switched before InquireActivity is built, so the inquiry list is read as
		// this account.
		login("13900000001", "123456");
		InquireActivity inquire = Robolectric.buildActivity(InquireActivity.class,
				new Intent().putExtra("productId", PRODUCT)).setup().get();
		settle();
		ProductChat row = (ProductChat) item(list(inquire, R.id.list), 0);
		assertEquals(1, row.getiUnreadMsgCount());
		Activity talk = open(inquire, list(inquire, R.id.list), 0);
		assertTrue(talk instanceof ProductChatActivity);
		// The row is read again after opening the chat, and its unread count has dropped from 1 to
		// 0.
		row = (ProductChat) item(list(inquire, R.id.list), 0);
		assertEquals(buyer, row.getsChatterName());
		assertEquals(0, row.getiUnreadMsgCount());
	}

	@Test
	public void systemMessageOpensItsDetailAndIsRead() throws Exception {
		signIn();
		MessageActivity messages = Robolectric.buildActivity(MessageActivity.class).setup().get();
		settle();
		ListView types = list(messages, R.id.list);
		// The list has three message types, and the one at index 2 has a single message and opens
		// notices with push type "103".
		assertEquals(3, rows(types).getCount());
		MessageNotify activity = (MessageNotify) item(types, 2);
		assertEquals(1, activity.getMsgCount());
		Activity notices = open(messages, types, 2);
		assertEquals("103", notices.getIntent().getStringExtra(SystemActiveMsgActivity.PUSH_TYPE));
		TypeMessage notice = (TypeMessage) item(list(notices, R.id.list), 0);
		Activity detail = open(notices, list(notices, R.id.list), 0);
		assertTrue(detail instanceof MessageDetailActivity);
		assertEquals(notice.getContent(), ((TextView) detail.findViewById(R.id.txt_system_message_detail_content)).getText().toString());
		// settle() after opening the detail lets the notice be marked read, which the notices list
		// then shows.
		settle();
		assertTrue(((TypeMessage) item(list(notices, R.id.list), 0)).isRead());
	}

	@Test
	public void pullDownLoadsOlderMessagesUntilNoneAreLeft() throws Exception {
		signIn();
		// Sixteen messages are sent through the service, numbered 1 to 16.
		for (int i = 1; i <= 16; i++) {
			Map<String, Object> c = new HashMap<String, Object>();
			c.put("sProductId", PRODUCT);
			c.put("sTarget_id", seller());
			c.put("sTextString", "消息" + i);
			Http.getService().sendMessage(Http.getParams(c)).execute();
		}
		ProductChatActivity chat = chat(PRODUCT, seller());
		ListView lines = list(chat, R.id.list_chat);
		// The first load shows 15 lines; one pull adds the remaining 1, giving 16 with the oldest,
		// 消息1, at the top, and a second pull finds none left and shows the toast.
		assertEquals(15, rows(lines).getCount());
		chat.onRefresh();
		settle();
		assertEquals(16, rows(lines).getCount());
		assertEquals("消息1", ((Chat) item(lines, 0)).getsTextString());
		chat.onRefresh();
		settle();
		assertEquals("没有更多历史消息了~", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void blankMessageIsRefused() throws Exception {
		signIn();
		ProductChatActivity chat = chat(PRODUCT, seller());
		// Input of three spaces counts as blank: the send-failed toast appears and the input ends
		// up empty.
		send(chat, "   ");
		assertEquals("发送失败", ShadowToast.getTextOfLatestToast());
		assertEquals("", ((EditText) chat.findViewById(R.id.edt_input)).getText().toString());
	}

	@Test
	public void noInquiriesShowsTheEmptyView() throws Exception {
		signIn();
		AllInquireActivity all = Robolectric.buildActivity(AllInquireActivity.class).setup().get();
		settle();
		assertEquals(View.VISIBLE, all.findViewById(R.id.fail).getVisibility());
		assertEquals("没有相应的数据~", ((TextView) all.findViewById(R.id.txt_fail_content)).getText().toString());
	}

	/**
	 * Logs in directly through LoginActivity rather than the Mine tab, and asserts that the login
	 * took effect.
	 */
	private static void login(String mobile, String password) {
		LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((EditText) login.findViewById(R.id.et_phone_num)).setText(mobile);
		((EditText) login.findViewById(R.id.et_password)).setText(password);
		login.findViewById(R.id.bt_login_now).performClick();
		settle();
		assertTrue(AppContext.isLogin());
	}
}
