/*
 * Tests the map screen. The map library's network traffic goes to a closed loopback port. The test
 * opens MapActivity at fixed coordinates and renders once so the map finishes loading. It then
 * takes the AMap from the SupportMapFragment and checks for a single marker and the camera target.
 * The original ProxySelector is restored after the test.
 */
package com.albetia.app.home.ui;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.SupportMapFragment;
import com.amap.api.maps2d.model.Marker;
import com.albetia.start.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class MapActivityTest {
    private final ProxySelector saved = ProxySelector.getDefault();

    @After
    public void restoreProxy() {
        ProxySelector.setDefault(saved);
    }

    @Test
    public void launchShowsTheOrderPlaceWithItsMarker() throws Exception {
        // 高德的 jar 会去连它自己的服务器：把非本机地址都送到一个关着的本机端口，立刻失败
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                // There is no loopback exception here, since this test starts no stub server.
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 9)));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
        Host host = new Host();
        host.launch();
        host.settle();
        // The arguments are latitude, then longitude. The camera target's latitude is later
        // compared with 39.9151 within 0.001.
        MapActivity.launch(host.activity(), 39.9151, 116.4039);
        host.settle();
        assertTrue(host.activity() instanceof MapActivity);
        // 地图画过一次才算加载完
        host.png(new File(RuntimeEnvironment.getApplication().getCacheDir(), "map.png").getPath());
        host.settle();
        AMap map = ((SupportMapFragment) ((MapActivity) host.activity()).getSupportFragmentManager()
                .findFragmentById(com.albetia.app.R.id.map)).getMap();
        // The single on-screen marker must carry the order-address title.
        List<Marker> markers = map.getMapScreenMarkers();
        assertEquals(1, markers.size());
        assertEquals("订单地址", markers.get(0).getTitle());
        assertEquals(39.9151, map.getCameraPosition().target.latitude, 0.001);
    }
}
