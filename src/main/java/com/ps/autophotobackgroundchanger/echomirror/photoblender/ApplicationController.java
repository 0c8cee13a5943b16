package com.ps.autophotobackgroundchanger.echomirror.photoblender;

import android.app.Application;

import com.a.a.b.f_2;
import com.a.a.b.g_2;

/**
 * Application.onCreate runs before any activity, so the setup below exists before AppGridAdapter
 * loads icons through g_2.
 */
public class ApplicationController extends Application {
	
	@Override
	public void onCreate() {
		super.onCreate();

		// Create global configuration and initialize ImageLoader with this
		// configuration
		g_2.a().a(
				new com.a.a.b.j(getApplicationContext())
						.a(5)
						.b(4)
						.a()
						.a(new com.a.a.a.b.a.d())
						.a(new com.a.a.a.b.a.b(10 * 1024 * 1024))
						.a(new com.a.a.a.a.b.b())
						.a(new f_2().a(R.drawable.ic_stub).a().b()
								.a(com.a.a.b.a.e.EXACTLY).c())
						.b());
	}
}
