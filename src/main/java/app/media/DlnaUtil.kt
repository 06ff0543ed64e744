/*
 * Finds DLNA media renderers on the local network with SSDP, and casts a video URL to one of them
 * over UPnP. searchDevices multicasts one M-SEARCH and collects the replies for three seconds into
 * "label|location" strings. castVideo fetches the device description at such a location and finds
 * the AVTransport control URL. It then posts SetAVTransportURI and, only if that succeeds, Play
 * through sendSoapAction. Failures come back as an empty or partial list, false or an empty string
 * rather than as exceptions.
 */
package app.media

import android.content.Context
import android.net.wifi.WifiManager
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetAddress
import java.nio.charset.StandardCharsets

object DlnaUtil {

    @JvmStatic
    public fun searchDevices(context: Context): ArrayList<String> {
        val devices = ArrayList<String>()
        val mcLock: WifiManager.MulticastLock
        // If the Wi-Fi service or the multicast lock can't be obtained, the search ends at once
        // with an empty list.
        try {
            val wm = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
            mcLock = wm.createMulticastLock("dlna_search")
        } catch (_: Exception) {
            return devices
        }

        var socket: DatagramSocket? = null
        // Failures here are ignored; a null socket then throws at the !! below, and the outer
        // catch returns the still empty list.
        try {
            // Not reference counted, so the single release() below frees the lock however often it
            // was acquired; the lock lets Wi-Fi deliver the multicast replies.
            mcLock.setReferenceCounted(false)
            mcLock.acquire()
            socket = DatagramSocket()
        } catch (_: Exception) {}

        try {
            // Bounds each receive call so the loop can recheck the deadline; a timed-out receive
            // throws and is swallowed by the inner catch, so one receive can run up to three
            // seconds past the deadline.
            socket!!.soTimeout = 3000
            socket.reuseAddress = true
            // SSDP 多播搜索 MediaRenderer 设备
            val msg = (
                "M-SEARCH * HTTP/1.1\r\n" +
                "HOST: 239.255.255.250:1900\r\n" +
                "MAN: \"ssdp:discover\"\r\n" +
                "MX: 3\r\n" +
                "ST: urn:schemas-upnp-org:device:MediaRenderer:1\r\n\r\n"
            ).toByteArray(StandardCharsets.UTF_8)
            socket.send(DatagramPacket(msg, msg.size, InetAddress.getByName("239.255.255.250"), 1900))
            val deadline = System.currentTimeMillis() + 3000
            while (System.currentTimeMillis() < deadline) {
                try {
                    // Datagrams longer than 4096 bytes are cut to the buffer size.
                    val buf = ByteArray(4096)
                    val pkt = DatagramPacket(buf, buf.size)
                    socket.receive(pkt)
                    val resp = String(buf, 0, pkt.length, StandardCharsets.UTF_8)
                    var loc = findHeader(resp, "LOCATION")
                    // Replies without a LOCATION header are skipped; duplicate replies are not
                    // merged, so one device can be listed more than once.
                    if (loc != null && loc.isNotEmpty()) {
                        val st = findHeader(resp, "ST")
                        // A missing or empty ST is accepted; only an ST naming some other device
                        // type is dropped.
                        if (st != null && st.isNotEmpty() && !st.contains("MediaRenderer")) continue
                        // The label is SERVER, else USN, else a fixed name, cut to 40 characters,
                        // so a 55-character SERVER value keeps its first 40.
                        var srv = findHeader(resp, "SERVER")
                        if (srv == null) srv = findHeader(resp, "USN")
                        if (srv == null) srv = "DLNA 设备"
                        if (srv.length > 40) srv = srv.substring(0, 40)
                        devices.add("$srv|$loc")
                    }
                } catch (_: Exception) {}
            }
            socket.close()
            mcLock.release()
        } catch (_: Exception) {
            // Devices gathered before the failure are still returned.
            try { socket?.close() } catch (_: Exception) { return devices }
            try { mcLock.release() } catch (_: Exception) {}
        }
        return devices
    }

    @JvmStatic
    public fun findHeader(resp: String, name: String): String? {
        for (line in resp.split("\r\n")) {
            val idx = line.indexOf(':')
            if (idx <= 0) continue
            val key = line.substring(0, idx).trim()
            if (key.equals(name, ignoreCase = true)) return line.substring(idx + 1).trim()
        }
        return null
    }

    @JvmStatic
    public fun castVideo(deviceUrl: String, videoUrl: String): Boolean {
        try {
            // Fetches the device description XML with five-second connect and read timeouts.
            val conn = java.net.URL(deviceUrl).openConnection() as java.net.HttpURLConnection
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.requestMethod = "GET"
            conn.connect()
            val descXml = readStream(conn.inputStream)
            conn.disconnect()

            // Takes the first AVTransport serviceType and the nearest controlURL after it, lazily
            // matched; group 1 is the service type, group 2 the URL up to whitespace or "<". No
            // match means false.
            val patServiceType = java.util.regex.Pattern.compile(
                "<serviceType>\\s*(urn:schemas-upnp-org:service:AVTransport:[0-9]+)[\\s\\S]*?<controlURL>\\s*([^<\\s]+)"
            )
            val matcher = patServiceType.matcher(descXml)
            if (!matcher.find()) return false

            val serviceType = matcher.group(1)
            var controlUrl = matcher.group(2)
            // 相对路径的控制地址按设备描述地址解析
            if (!controlUrl.startsWith("http")) {
                controlUrl = java.net.URL(java.net.URL(deviceUrl), controlUrl).toString()
            }

            // The SOAPAction header is the service type, "#", then the action name. In the body
            // the video URL is XML-escaped with & first, so the entities added by the later
            // replacements are not escaped twice.
            val soapAction1 = serviceType + "#SetAVTransportURI"
            val body1 = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
                "<s:Body><u:SetAVTransportURI xmlns:u=\"" + serviceType + "\">" +
                "<InstanceID>0</InstanceID>" +
                "<CurrentURI>" + videoUrl.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;") + "</CurrentURI>" +
                "<CurrentURIMetaData></CurrentURIMetaData>" +
                "</u:SetAVTransportURI></s:Body></s:Envelope>")

            val r1 = sendSoapAction(controlUrl, soapAction1, body1)
            if (!r1) return false

            val soapAction2 = serviceType + "#Play"
            val body2 = ("<?xml version=\"1.0\" encoding=\"utf-8\"?>" +
                "<s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\" " +
                "s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\">" +
                "<s:Body><u:Play xmlns:u=\"" + serviceType + "\">" +
                "<InstanceID>0</InstanceID><Speed>1</Speed>" +
                "</u:Play></s:Body></s:Envelope>")

            // The cast succeeds only when both SetAVTransportURI and Play return HTTP 200.
            return sendSoapAction(controlUrl, soapAction2, body2)
        } catch (_: Exception) {
            return false
        }
    }

    /**
     * Reads as UTF-8 line by line and ends every line with \n, so CRLF becomes LF; any error
     * returns "" even after partial reading, and castVideo then finds no match.
     */
    @JvmStatic
    public fun readStream(input: java.io.InputStream): String {
        return try {
            val reader = java.io.BufferedReader(java.io.InputStreamReader(input, "UTF-8"))
            val sb = StringBuilder()
            var line = reader.readLine()
            while (line != null) {
                sb.append(line).append("\n")
                line = reader.readLine()
            }
            sb.toString()
        } catch (_: Exception) {
            ""
        }
    }

    /**
     * Reading responseCode sends the request; only 200 counts as success, so a SOAP fault or any
     * other status, like any exception, gives false.
     */
    @JvmStatic
    public fun sendSoapAction(url: String, soapAction: String, body: String): Boolean {
        try {
            val conn = java.net.URL(url).openConnection() as java.net.HttpURLConnection
            conn.connectTimeout = 5000
            conn.readTimeout = 5000
            conn.requestMethod = "POST"
            conn.doOutput = true
            conn.setRequestProperty("Content-Type", "text/xml; charset=\"utf-8\"")
            conn.setRequestProperty("SOAPAction", "\"" + soapAction + "\"")
            val os = conn.outputStream
            os.write(body.toByteArray(StandardCharsets.UTF_8))
            val code = conn.responseCode
            conn.disconnect()
            return code == 200
        } catch (_: Exception) {
            return false
        }
    }
}
