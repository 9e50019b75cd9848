package com.huawei.updatesdk.sdk.net;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private HttpServer server;

    private String url;

    @Before
    public void setUp() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/gzip", this::echoGunzipped);
        server.createContext("/multipart", this::echoGzipped);
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            return in.readAllBytes();
        }
    }

    private void echoGunzipped(HttpExchange exchange) throws IOException {
        String body = new String(gunzip(exchange.getRequestBody().readAllBytes()), StandardCharsets.UTF_8);
        byte[] answer = (exchange.getRequestHeaders().getFirst("Content-Encoding") + " "
            + exchange.getRequestHeaders().getFirst("User-Agent") + " " + body + " caf\\u00e9")
            .getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(200, answer.length);
        exchange.getResponseBody().write(answer);
        exchange.close();
    }

    private void echoGzipped(HttpExchange exchange) throws IOException {
        byte[] body = exchange.getRequestBody().readAllBytes();
        ByteArrayOutputStream zipped = new ByteArrayOutputStream();
        try (OutputStream out = new GZIPOutputStream(zipped)) {
            out.write(body);
        }
        exchange.getResponseHeaders().set("Content-Encoding", "gzip");
        exchange.sendResponseHeaders(200, zipped.size());
        exchange.getResponseBody().write(zipped.toByteArray());
        exchange.close();
    }

    @Test
    public void postGzipSendsTheCompressedBodyAndReadsTheAnswer() throws IOException {
        HttpUtil.HttpResult result = new HttpUtil().postGzip(url + "/gzip", "{\"id\":1}", "UTF-8", "agent/1");
        assertEquals("gzip agent/1 {\"id\":1} café", result.getContent());
    }

    @Test
    public void postMultipartSendsFieldsAndFiles() throws IOException {
        File file = folder.newFile("save.dat");
        Files.write(file.toPath(), "file bytes".getBytes(StandardCharsets.UTF_8));

        HttpUtil.HttpResult result = new HttpUtil().postMultipart(url + "/multipart", "level=3&name=a b&empty",
            Map.of("save", file.getPath()), "agent/1");

        String body = result.getContent();
        assertTrue(body.contains("name=\"level\"\r\nContent-Type: text/plain; charset=UTF-8\r\n"
            + "Content-Transfer-Encoding: 8bit\r\n\r\n3\r\n"));
        assertTrue(body.contains("name=\"name\"") && body.contains("\r\n\r\na+b\r\n"));
        assertTrue(body.contains("name=\"empty\""));
        assertTrue(body.contains("name=\"save\"; filename=\"save.dat\"\r\n"));
        assertTrue(body.contains("\r\n\r\nfile bytes\r\n"));
        assertTrue(body.trim().endsWith("--"));
    }

    @Test
    public void postMultipartToAClosedPortGivesAnEmptyResult() throws IOException {
        int port;
        try (ServerSocket socket = new ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())) {
            port = socket.getLocalPort();
        }
        HttpUtil.HttpResult result = new HttpUtil().postMultipart("http://127.0.0.1:" + port + "/", "a=1",
            Map.of(), "agent/1");
        assertNull(result.getContent());
    }

    @Test
    public void parseQueryKeepsFirstPositionAndLastValue() {
        Map<String, String> params = HttpUtil.parseQuery("a=1&b&c=&a=3");
        assertEquals(List.of("a", "b", "c"), new ArrayList<>(params.keySet()));
        assertEquals(List.of("3", "", ""), new ArrayList<>(params.values()));
        assertTrue(HttpUtil.parseQuery(null).isEmpty());
    }

    @Test
    public void gzipOutputGunzipsToItsInput() throws IOException {
        byte[] data = "some text to compress, some text to compress".getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(data, gunzip(GzipUtil.compress(data)));
    }

    @Test
    public void bytePoolKeepsAtMostThirtyTwoBuffersOf64KiB() {
        BytePool pool = BytePool.getInstance();
        for (int i = 0; i < 32; i++) {
            pool.acquire();
        }
        List<byte[]> released = new ArrayList<>();
        for (int i = 0; i < 33; i++) {
            byte[] buffer = new byte[65536];
            released.add(buffer);
            pool.release(buffer);
        }
        pool.release(new byte[1024]);

        for (int i = 0; i < 32; i++) {
            assertSame(released.get(i), pool.acquire());
        }
        byte[] fresh = pool.acquire();
        assertNotSame(released.get(32), fresh);
        assertEquals(65536, fresh.length);
    }
}
