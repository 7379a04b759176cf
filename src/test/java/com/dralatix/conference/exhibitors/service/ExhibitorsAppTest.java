/*
 * Robolectric tests that drive the screens by launch, click and search, and the favourites helper
 * against a local RPC stub. Each test loads the event SQL and signs in before it runs. Network
 * results are collected through a callback, and nextResult waits for them by idling the main
 * looper.
 */
package com.dralatix.conference.exhibitors.service;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.*;

import android.app.*;
import android.content.*;
import android.os.Looper;
import android.widget.*;

import com.dralatix.conference.exhibitors.group.*;
import com.dralatix.conference.exhibitors.model.*;
import com.dralatix.promat2015.*;
import com.dralatix.qmactivity.*;
import com.dralatix.quickstart.configuration.*;

import java.nio.file.*;
import java.util.*;

import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;

/** The jobs as a user runs them, on the event of stubs/event.sql and the RPC stub. */
@RunWith(RobolectricTestRunner.class)
public class ExhibitorsAppTest {

	private static Process server;
	private static String serverUrl;
	/**
	 * Instance fields are set up fresh for each test, after Robolectric has created the
	 * application and its registry.
	 */
	private Context app = RuntimeEnvironment.getApplication();
	private QPGroupedExhibitorsComponent exhibitors = (QPGroupedExhibitorsComponent) QPApplication.getComponent(app, "Exhibitors");
	private MyExhibitorNetworkHelperImpl helper = (MyExhibitorNetworkHelperImpl) exhibitors.getMyExhibitorNetworkHelper();
	private QPContext db = exhibitors.getQPQuickEvent().getQPContext();
	private List<Boolean> results = new ArrayList<Boolean>();
	/**
	 * Records only the result; the exception is ignored.
	 */
	private QMCallback<Boolean> callback = (result, e) -> results.add(result);

	@BeforeClass
	public static void startServer() throws Exception {
		// Port 0 is passed to the stub.
		server = new ProcessBuilder("python3", "stubs/rpc_server.py", "0").start();
		// The first integer the stub prints is taken as its port.
		serverUrl = "http://127.0.0.1:" + new Scanner(server.getInputStream()).nextInt() + "/";
	}

	@AfterClass
	public static void stopServer() {
		server.destroy();
	}

	/** Loads the event; signs in as sign-in would. */
	@Before
	public void setUp() throws Exception {
		// The script is split on ";\n", so each statement must end a line.
		for (String statement : Files.readString(Paths.get("stubs/event.sql")).split(";\n")) {
			db.execute(statement);
		}
		// A new token per test; the attendee is always "a1".
		app.getSharedPreferences("user", 0).edit().putString("attendeeId", "a1").putString("token", "t" + System.nanoTime()).commit();
		setServerUrl(serverUrl);
	}

	private void setServerUrl(String url) {
		app.getSharedPreferences("settings", 0).edit().putString("rpcBaseUrl", url).commit();
	}

	private Activity next(Activity from) throws Exception {
		var intent = shadowOf(from).getNextStartedActivity();
		// The shadow records the next started intent. setup takes the activity named there through
		// create, start and resume, so its views exist.
		return Robolectric.buildActivity((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	private Activity launch() {
		return Robolectric.setupActivity(QPFragmentActivity.class);
	}

	private Activity click(Activity screen, int position) throws Exception {
		ListView list = screen.findViewById(android.R.id.list);
		// No row view is passed, but the fragment's onListItemClick still starts the next
		// activity.
		list.performItemClick(null, position, list.getItemIdAtPosition(position));
		return next(screen);
	}

	private Activity search(Activity screen) throws Exception {
		// Item 0 is the only menu item, the search action.
		shadowOf(screen).clickMenuItem(0);
		Activity search = next(screen);
		((TextView) search.findViewById(android.R.id.edit)).setText("ro");
		return search;
	}

	private String rows(Activity screen, int viewId) {
		ListView list = screen.findViewById(android.R.id.list);
		String rows = "";
		for (int i = 0; i < list.getCount(); i++) {
			// Each row view is built fresh and its text is appended with a trailing comma, e.g.
			// "All,Bots,Apps,".
			rows += ((TextView) list.getAdapter().getView(i, null, null).findViewById(viewId)).getText() + ",";
		}
		return rows;
	}

	private boolean nextResult() throws Exception {
		// Waits up to 200 times 25 ms, idling the main looper so posted callbacks run. If nothing
		// arrives, remove(0) throws and the test fails.
		for (int i = 0; i < 200 && results.isEmpty(); i++) {
			Thread.sleep(25);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return results.remove(0);
	}

	/** Jobs 1 and 6, then without mapping or groups. Its first screen is the README's example. */
	@Test
	public void launcherShowsGroupsUnderTheEventsLabels() throws Exception {
		Activity screen = launch();
		System.out.println(screen.getTitle() + ": " + rows(screen, R.id.title));
		assertEquals("Exhibitor Groups", screen.getTitle());
		assertEquals("All,Bots,Apps,", rows(screen, R.id.title));
		// Only the first row carries the header.
		assertEquals("Groups", rows(screen, R.id.header).split(",")[0]);
		db.execute("INSERT INTO Labels VALUES ('LABEL_ALL', 'Any')");
		// A label row added to the event's database now overrides the default text.
		assertEquals("Any", rows(launch(), R.id.title).split(",")[0]);
		// Once the mappings are deleted, a launch expects the flat exhibitor list and a different
		// title.
		db.execute("DELETE FROM ClassMappings");
		screen = launch();
		assertEquals("Conference", screen.getTitle());
		assertEquals("Acro,Bolt,Robo,Rover,", rows(screen, R.id.title));
		db.execute("DELETE FROM ExhibitorGroups");
		// With no group rows the root level is empty, and an unknown row id resolves to "".
		assertEquals(0, exhibitors.getGroupsListData(app, "").getCount());
		assertEquals("", exhibitors.getGroupIdFrom(42));
	}

	/** Jobs 2 to 5. */
	@Test
	public void groupsAllAndSearchOpenTheirListsAndExhibitors() throws Exception {
		// Row 0 is All, so row 1 is Bots.
		Activity bots = click(launch(), 1);
		assertEquals("Bots", bots.getTitle());
		assertEquals("Arms,Cars,", rows(bots, R.id.title));
		Activity search = search(bots);
		// "ro" is searched within Bots and the groups under it; Acro and Rover match without
		// regard to case.
		assertEquals("Acro,Rover,", rows(search, R.id.title));
		assertEquals("A1,A4,", rows(search, R.id.location));
		// Row 1 of Bots is Cars, whose only exhibitor is Rover.
		assertEquals("Rover,", rows(click(bots, 1), R.id.title));
		Activity all = click(launch(), 0);
		assertEquals("Exhibitors", all.getTitle());
		assertEquals("Acro,Bolt,Robo,Rover,", rows(all, R.id.title));
		assertEquals("Bolt", click(all, 1).getTitle());
		// Across all exhibitors Bolt holds no "ro", so it drops out.
		assertEquals("Acro,Robo,Rover,", rows(search(all), R.id.title));
	}

	/** Jobs 7 and 8 from nothing saved, then their failures. */
	@Test
	public void addedAndRemovedExhibitorsSyncUnlessTheAnswerFails() throws Exception {
		// The stub writes one line to its error stream for each call it handles.
		Scanner serverLog = new Scanner(server.getErrorStream());
		for (String call : "e1 add,e3 add,e1 remove".split(",")) {
			// Each entry gives an exhibitor id, then an action.
			helper.addRemoveMyExhibitor(new QPExhibitor(call.split(" ")[0], ""), callback, call.split(" ")[1]);
			// The stub logs each call once it has handled it.
			serverLog.nextLine();
		}
		helper.getMyExhibitors(callback);
		assertEquals(true, nextResult());
		String favourites = "SELECT group_concat(objectId || ':' || myFavouriteId) FROM MyFavourites";
		// Adding e1 and e3 and then removing e1 leaves only e3. The concatenation joins objectId
		// and myFavouriteId, so the one row reads "e3:2".
		assertEquals("e3:2", db.queryString(favourites, null));
		// A body that is not JSON reports false.
		helper.getGetMyExhibitorsCompletionCallback(callback).done("<html>", null);
		assertEquals(false, nextResult());
		// The test expects false for the action "keep".
		helper.addRemoveMyExhibitor(new QPExhibitor("e1", ""), callback, "keep");
		assertEquals(false, nextResult());
		// No stub answers at this address, so the fetch fails with false and the stored favourites
		// stay as they were.
		setServerUrl("http://127.0.0.1:1/");
		helper.getMyExhibitors(callback);
		assertEquals(false, nextResult());
		assertEquals("e3:2", db.queryString(favourites, null));
	}
}
