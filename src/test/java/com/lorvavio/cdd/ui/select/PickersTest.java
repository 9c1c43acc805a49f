/*
 * Robolectric tests for the city, district, plate-province and car pickers. The city pickers
 * answer through the default EventBus to a registered Caller. The province pickers answer through
 * their activity result. The brand, series and model pickers chain into each other and finally
 * fill MyCar2. Each test starts its screen through MyArea with the backend rule, taps rows as they
 * are laid out on screen or builds them from the adapter, and then checks what came back and that
 * the pickers finished.
 */
package com.lorvavio.cdd.ui.select;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AbsListView;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorvavio.cdd.app.App;
import com.lorvavio.cdd.event.CityPickedEvent;
import com.lorvavio.cdd.event.CitySelection;
import com.lorvavio.cdd.my.R;
import com.lorvavio.cdd.ui.home.HomeData;
import com.lorvavio.cdd.ui.my.MyArea;
import com.lorvavio.cdd.ui.my.MyCar2;
import com.lorvavio.testing.BackendRule;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * SE-1..SE-6: a picked city, district and plate province come back to the caller; a brand, its
 * series and a model picked come back to MyCar2.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class PickersTest {
    @Rule public final BackendRule backend = new BackendRule();

    /** What a caller of the city pickers receives. */
    public static class Caller {
        /**
         * Events are kept in the order they arrive, so tests can check both which events came and
         * in what sequence.
         */
        final List<Object> got = new ArrayList<>();

        @Subscribe
        public void on(CitySelection event) {
            got.add(event);
        }

        @Subscribe
        public void on(CityPickedEvent event) {
            got.add(event);
        }
    }

    private final Caller caller = new Caller();

    @After
    public void unregister() {
        // Only some tests register the caller, so it is unregistered only when it is registered,
        // to avoid an EventBus error.
        if (EventBus.getDefault().isRegistered(caller)) EventBus.getDefault().unregister(caller);
    }

    private static void clickRow(ListView list, int row) {
        // Building the row from the adapter reaches rows whatever their position on screen, but it
        // skips checking that the row is actually laid out.
        list.getAdapter().getView(row, null, list).findViewById(com.lorvavio.cdd.tool.R.id.ll_bg).performClick();
    }

    /** Taps the row as shown on the screen: its tap target (that id) measures above 0 px and holds the row's text. */
    private static void tapShownRow(AbsListView list, int row, int target, int text) {
        // Idling the main looper lets the list lay out its children; the child index is the row
        // minus the first visible position, so the row must be on screen.
        shadowOf(Looper.getMainLooper()).idle();
        View shown = list.getChildAt(row - list.getFirstVisiblePosition()).findViewById(target);
        assertTrue(shown.getHeight() > 0 && shown.findViewById(text).getWidth() > 0);
        shown.performClick();
    }

    @Test
    public void aPickedCityComesBackToItsCaller() throws Exception {
        EventBus.getDefault().register(caller);
        SelectCity picker = MyArea.start(backend, SelectCity.class, new Intent().putExtra("from", 0));
        ListView list = picker.findViewById(com.lorvavio.cdd.tool.R.id.list);

        // While the location is still being found, row 0 is not a valid city: a toast appears and
        // no event is sent.
        tapShownRow(list, 0, com.lorvavio.cdd.tool.R.id.ll_bg, com.lorvavio.cdd.tool.R.id.tv_name); // the located-city row while locating
        assertEquals("请选择有效城市", ShadowToast.getTextOfLatestToast());
        assertTrue(caller.got.isEmpty());

        int tianjin = -1;
        // The row is found by name because the list order is not fixed; if the city were missing,
        // tianjin would stay at -1 and clickRow would fail.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if ("天津市".equals(((com.lorvavio.common.webapi.bean.SupportCity) list.getAdapter().getItem(i)).getCName())) tianjin = i;
        }
        clickRow(list, tianjin);
        CitySelection picked = (CitySelection) caller.got.get(0);
        // The "from" extra of 0 comes back as the index, and the pick is also stored as the App's
        // current city before the picker finishes.
        assertEquals(0, picked.getIndex());
        assertEquals("天津市", picked.getCity().getCity());
        assertEquals("120000", picked.getCity().getCityCode());
        assertEquals("天津市", ((App) picker.getApplication()).getCity());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aPickedDistrictComesBackAfterClosingTheCityList() throws Exception {
        EventBus.getDefault().register(caller);
        SelectCityDistrict picker = MyArea.start(backend, SelectCityDistrict.class, new Intent()
                .putExtra("province", "北京市").putExtra("cityName", "北京市").putExtra("quItems", "[\"朝阳区\",\"海淀区\"]"));
        assertEquals(0, picker.findViewById(com.lorvavio.cdd.tool.R.id.title_bar).getTop()); // the title bar on top
        ListView list = picker.findViewById(com.lorvavio.cdd.tool.R.id.listView);
        // Position 1 is the second district; two events are sent, one with status 1 first and then
        // the picked district with its city.
        list.performItemClick(null, 1, 1);
        assertEquals(2, caller.got.size());
        assertEquals(1, ((CityPickedEvent) caller.got.get(0)).getStatus());
        CityPickedEvent picked = (CityPickedEvent) caller.got.get(1);
        assertEquals("海淀区", picked.getDistrict());
        assertEquals("北京市", picked.getCity());
        assertTrue(picker.isFinishing());
    }

    @Test
    public void bothPlateProvincePickersAnswerTheShortName() throws Exception {
        for (Class<? extends Activity> screen : java.util.Arrays.asList(SelectCarProvince2.class, SelectCarProvince.class)) {
            Activity picker = MyArea.start(backend, screen, null);
            GridView grid = picker.findViewById(com.lorvavio.cdd.tool.R.id.gird);
            // The two screens lay out a cell differently, so SelectCarProvince is checked through
            // name1; both return the short name as the result intent's action.
            tapShownRow(grid, 1, com.lorvavio.cdd.tool.R.id.btn_ok, screen == SelectCarProvince.class ? com.lorvavio.cdd.tool.R.id.name1 : com.lorvavio.cdd.tool.R.id.name);
            assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
            assertEquals("津", shadowOf(picker).getResultIntent().getAction());
        }
    }

    @Test
    public void aBrandItsSeriesAndAModelComeBackToTheCarScreen() throws Exception {
        // Clearing these collections leaves only the rows seeded below, so counts and order depend
        // on this data alone.
        backend.clear("AutoBrands", "AutoModels", "AutoModelDetails");
        MyArea.signIn();
        MyArea.seed(backend, "AutoBrands", "{Id:2,Name:'大众',Letter:'D',Logo:'https://img.vendor.example/b/2.png'}");
        MyArea.seed(backend, "AutoBrands", "{Id:1,Name:'奥迪',Letter:'A',Logo:'https://img.vendor.example/b/1.png'}");
        MyArea.seed(backend, "AutoModels", "{Id:21,BrandID:2,Name:'速腾',ChannelName:'一汽-大众'}");
        MyArea.seed(backend, "AutoModels", "{Id:22,BrandID:2,Name:'朗逸',ChannelName:'上汽大众'}");
        MyArea.seed(backend, "AutoModelDetails", "{Id:211,ModelId:21,Name:'2019款 1.4T 豪华型',ModelName:'速腾'}");
        MyArea.seed(backend, "AutoModelDetails", "{Id:212,ModelId:21,Name:'2020款 1.2T 舒适型',ModelName:'速腾'}");
        MyCar2 car = MyArea.start(backend, MyCar2.class, null);

        car.findViewById(R.id.btn_car_type).performClick();
        Intent route = HomeData.awaitStarted(SelectBrand.class);
        assertNotNull(route);
        SelectBrand brands = MyArea.start(backend, SelectBrand.class, route);
        ListView brandList = brands.findViewById(com.lorvavio.cdd.tool.R.id.list);
        // Brands are listed by Letter, so 'A' comes first and row 1 is brand 2, the one whose
        // series are seeded.
        assertEquals("奥迪", ((com.lorvavio.common.webapi.bean.other.CarBrand) brandList.getAdapter().getItem(0)).getName());
        tapShownRow(brandList, 1, com.lorvavio.cdd.tool.R.id.ll_bg, com.lorvavio.cdd.tool.R.id.tv_name);
        // settle waits for the series request to finish before the series panel and its two rows
        // are checked.
        backend.settle();
        ListView series = brands.findViewById(com.lorvavio.cdd.tool.R.id.list_models);
        assertEquals(View.VISIBLE, brands.findViewById(com.lorvavio.cdd.tool.R.id.panel).getVisibility());
        assertEquals(2, series.getAdapter().getCount());
        tapShownRow(series, 0, com.lorvavio.cdd.tool.R.id.ll_bg, com.lorvavio.cdd.tool.R.id.tv_name); // 一汽-大众 速腾 (channels in text order: 一汽-大众, 上汽大众)
        backend.settle();

        route = HomeData.awaitStarted(SelectBrandType.class);
        assertNotNull(route);
        SelectBrandType models = MyArea.start(backend, SelectBrandType.class, route);
        ListView modelList = models.findViewById(com.lorvavio.cdd.tool.R.id.listView);
        assertEquals(0, models.findViewById(com.lorvavio.cdd.tool.R.id.title_bar).getTop());
        // Adding the header count skips the list headers, so position headers+1 is the second
        // model, 212.
        modelList.performItemClick(null, modelList.getHeaderViewsCount() + 1, 0);

        // MyCar2 receives the series name and model name joined by a space, and both pickers in
        // the chain finish.
        assertEquals("速腾 2020款 1.2T 舒适型", ((TextView) car.findViewById(R.id.tv_car_type)).getText().toString());
        assertTrue(models.isFinishing());
        assertTrue(brands.isFinishing());
    }
}
