/*
 * Test harness shared by the UI tests. start() launches the client once per JVM with two screens,
 * and tab() and node() find controls by tab title and CSS selector. onFx() and fx() run work on
 * the FX thread while blocking the test thread for up to 20 seconds. waitFor polls a condition
 * from the test thread, and awaitAlert closes the first dialog and returns its text. captureOutput
 * tees System.out and System.err into one shared buffer, which output() decodes as UTF-8.
 */
package com.sf.module.samsungprint;

import com.sf.framework.uishell.fx.FXClientFrame;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Optional;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import javafx.application.Platform;
import javafx.scene.Node;
import javafx.scene.control.DialogPane;
import javafx.scene.control.Tab;
import javafx.scene.control.TabPane;
import javafx.stage.Stage;
import javafx.stage.Window;

/**
 * 测试用：像 README 的启动命令那样启动客户端（每个 JVM 一次），在 FX 线程上读写界面、等提示框。
 */
public class RunningClient {

	/**
	 * Shared by both Tee streams and reset by captureOutput, so it holds only output written since
	 * the last call.
	 */
	private static final ByteArrayOutputStream OUTPUT = new ByteArrayOutputStream();

	/**
	 * synchronized plus the null check launch the client at most once, however many test classes
	 * call start. The titles before '=' become the tab names that tab() matches.
	 */
	public static synchronized void start() {
		if (FXClientFrame.getInstance() == null) {
			FXClientFrame.main(new String[] {"com.sf.module.samsungprint.SamsungprintPlugin",
					"三星打印=com.sf.module.samsungprint.ui.SamsungPrintFrameFX",
					"三星历史运单=com.sf.module.samsungprint.ui.SamsungHistoryOrderFormFX"});
			// The runLater round trip blocks until the FX thread runs queued work, for up to 20
			// seconds.
			onFx(() -> FXClientFrame.getInstance());
		}
	}

	/** 从此刻起收集标准输出和标准错误（照常写出）。 */
	public static synchronized void captureOutput() {
		// Wrapping happens only once; a Tee around a Tee would copy each byte into OUTPUT twice.
		if (!(System.out instanceof Tee)) {
			System.setOut(new Tee(System.out));
			System.setErr(new Tee(System.err));
		}
		OUTPUT.reset();
	}

	public static String output() {
		return OUTPUT.toString(StandardCharsets.UTF_8);
	}

	/**
	 * Any exception from the callable, or a timeout after 20 seconds, surfaces on the caller as an
	 * AssertionError. Calling this from the FX thread itself would block that thread until the
	 * timeout, because the queued task could not run.
	 */
	public static <T> T onFx(Callable<T> callable) {
		CompletableFuture<T> result = new CompletableFuture<>();
		Platform.runLater(() -> {
			try {
				result.complete(callable.call());
			} catch (Throwable e) {
				result.completeExceptionally(e);
			}
		});
		try {
			return result.get(20, TimeUnit.SECONDS);
		} catch (Exception e) {
			throw new AssertionError(e);
		}
	}

	public static void fx(Runnable runnable) {
		onFx(() -> {
			runnable.run();
			return null;
		});
	}

	public static Tab tab(String title) {
		return onFx(() -> ((TabPane) FXClientFrame.getInstance().getScene().getRoot()).getTabs().stream()
				.filter(tab -> tab.getText().equals(title)).findFirst().get());
	}

	/**
	 * The cast is unchecked, so a wrong target type fails at the caller's assignment. Node.lookup
	 * gives null when no node matches.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Node> T node(String screen, String selector) {
		Tab tab = tab(screen);
		return (T) onFx(() -> tab.getContent().lookup(selector));
	}

	/** 在测试线程上反复查 condition，直到为真。 */
	public static void waitFor(BooleanSupplier condition) {
		// The deadline is 20 seconds; the condition is re-checked every 50 ms, and an
		// AssertionError is thrown once the deadline has passed.
		long end = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean()) {
			if (System.currentTimeMillis() > end) {
				throw new AssertionError("等待超时");
			}
			sleep(50);
		}
	}

	/** 等到一个对话框出现并返回它；提示框读完用 close 关掉。 */
	public static DialogPane awaitDialog() {
		// A one-element array carries the found pane out of the lambda; the first window whose
		// scene root is a DialogPane is taken.
		DialogPane[] found = new DialogPane[1];
		waitFor(() -> onFx(() -> {
			Optional<Window> dialog = Window.getWindows().stream()
					.filter(window -> window.getScene().getRoot() instanceof DialogPane).findFirst();
			dialog.ifPresent(window -> found[0] = (DialogPane) window.getScene().getRoot());
			return dialog.isPresent();
		}));
		return found[0];
	}

	/** 等到一个提示框，关掉它，返回它的文字。 */
	public static String awaitAlert() {
		DialogPane pane = awaitDialog();
		// The window is closed on the FX thread before the text is read, so the next awaitAlert
		// cannot find the same dialog again.
		fx(() -> ((Stage) pane.getScene().getWindow()).close());
		return pane.getContentText();
	}

	public static void sleep(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
			throw new AssertionError(e);
		}
	}

	private static class Tee extends PrintStream {

		/**
		 * Autoflush is on and UTF-8 is used, matching the decoding in output() so that Chinese log
		 * text compares correctly.
		 */
		Tee(PrintStream original) {
			super(new OutputStream() {
				@Override
				public void write(int b) {
					original.write(b);
					OUTPUT.write(b);
				}

				@Override
				public void write(byte[] bytes, int offset, int length) {
					original.write(bytes, offset, length);
					OUTPUT.write(bytes, offset, length);
				}
			}, true, StandardCharsets.UTF_8);
		}
	}
}
