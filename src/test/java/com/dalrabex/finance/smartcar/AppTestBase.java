package com.dalrabex.finance.smartcar;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalrabex.finance.smartcar.http.Http;
import com.dalrabex.finance.smartcar.stub.BackendStub;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the tests: the app runs under Robolectric against the backend stand-in,
 * started once in this JVM on a free port of this machine; http/Http reads its URL from "smartcar.api".
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	protected static final BackendStub server = startServer();

	private static BackendStub startServer() {
		BackendStub stub = BackendStub.start(0);
		System.setProperty("smartcar.api", stub.baseUrl());
		return stub;
	}

	/** Runs the main looper until every request the app sent has come back and been handled. */
	protected static void settle() {
		for (int i = 0; i < 500; i++) {
			shadowOf(Looper.getMainLooper()).idle();
			boolean busy = Http.client != null && Http.client.getDispatcher().getRunningCallCount() > 0;
			if (!busy && shadowOf(Looper.getMainLooper()).isIdle() && i > 2) {
				return;
			}
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				return;
			}
		}
	}
}
