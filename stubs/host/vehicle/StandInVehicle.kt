// Stand-in for the vehicle (a device the project does not have), written from the app's own requests.
package vehicle

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.Strictness
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import java.io.Closeable
import java.io.IOException
import java.io.InputStreamReader
import java.net.InetAddress
import java.net.InetSocketAddress
import java.nio.file.Files
import java.nio.file.Path
import java.security.KeyStore
import java.security.MessageDigest
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLServerSocket
import javax.net.ssl.SSLSocket

/**
 * Stand-in for the vehicle (a device the project does not have), written from the app's own requests (the notes'
 * protocol section and the app's repositories): a TLS server on 127.0.0.1 with a self-signed certificate that it makes
 * at start, one JSON frame per write, pairing (CreateDevice 998, UpdateDevice 999), sessions (StartSession 1000,
 * KeepAlive 1018, StopSession 1014), the configuration and status requests answered from [description] and [cabin],
 * each feature's commands answered from the cabin's state, and pushes of SessionStopped 1015, DeviceDeleted 1016 and
 * the notifications of changed state. It prints its QR text at start.
 */
class StandInVehicle @JvmOverloads constructor(
	port: Int = PORT,
	val servicePassword: String = randomText(8),
	val apiVersion: Int = 3,
	val ssid: String = "StandIn-Vehicle",
	val hotspotPassword: String = randomText(12),
) : Closeable {
	val description = VehicleDescription()
	val cabin = Cabin(description)
	/** Sessions that other phones may hold at once before StartSession answers 1 (too many sessions). */
	var maxSessions = 2
	/** Prints each frame received and sent. */
	var log = false
	var port = port
		private set
	/** Lower-case hex SHA-256 of the certificate's DER encoding (set by [start]). */
	var fingerprint = ""
		private set

	private val paired = ConcurrentHashMap<String, String>() // phone's device id (frame header) → name given to it
	private var phones = 0
	private val links = CopyOnWriteArrayList<Link>()
	private val timer = Executors.newSingleThreadScheduledExecutor { Thread(it, "vehicle-travel").apply { isDaemon = true } }
	private var server: SSLServerSocket? = null

	/** The phones in session now: a StopSession, a closed link or an end that the vehicle pushes ends one. */
	val sessions: Int get() = links.count { it.inSession }

	/** The phones' open connections: a link that either side closed is gone. */
	val connections: Int get() = links.size

	/** The KeepAlive requests answered. */
	@Volatile var keepAlives = 0
		private set

	/** The paired phones: device id (the frames' header) → the name that the vehicle gave it. */
	val pairedDevices: Map<String, String> get() = HashMap(paired)


	fun start(): StandInVehicle {
		val keyStore = makeCertificate()
		fingerprint = MessageDigest.getInstance("SHA-256").digest(keyStore.getCertificate(ALIAS).encoded)
			.joinToString("") { "%02x".format(it) }
		val keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()).apply { init(keyStore, SECRET.toCharArray()) }
		val context = SSLContext.getInstance("TLS").apply { init(keys.keyManagers, null, null) }
		// another run on this machine may hold the fixed port for a while
		val until = System.currentTimeMillis() + 300_000
		val socket = generateSequence { context.serverSocketFactory.createServerSocket() as SSLServerSocket }.first { socket ->
			socket.reuseAddress = true
			try {
				socket.bind(InetSocketAddress(InetAddress.getByName(HOST), port), 50)
				true
			} catch (e: java.net.BindException) {
				socket.close()
				if (System.currentTimeMillis() > until) throw e
				Thread.sleep(500)
				false
			}
		}
		port = socket.localPort
		server = socket
		thread("vehicle-accept") {
			while (!socket.isClosed) {
				val link = try { Link(socket.accept() as SSLSocket) } catch (e: IOException) { break }
				links += link
				thread("vehicle-link") { link.run() }
			}
		}
		println("Stand-in vehicle on $HOST:$port. QR text:\n${qrText()}")
		return this
	}

	fun qrText(): String = GSON.toJson(linkedMapOf("pw" to servicePassword, "fp" to fingerprint, "v" to apiVersion, "ip" to HOST,
		"ssid" to ssid, "wpa" to hotspotPassword))

	override fun close() {
		server?.close()
		links.forEach { it.close() }
	}

	/** Changes the cabin's state, then pushes the command's notification (e.g. `update(1034) { powerMode = 3 }`). */
	@JvmOverloads
	fun update(cmd: Int, position: Int = 0, change: Cabin.() -> Unit) {
		synchronized(cabin) { cabin.change() }
		pushStatus(cmd, position)
	}

	/** Pushes a command's notification, from the cabin's state, to the phones in session. */
	@JvmOverloads
	fun pushStatus(cmd: Int, position: Int = 0) = pushStatus(cmd, position, null)

	/** Ends every session with a SessionStopped (1015) push. */
	fun pushSessionStopped() = links.filter { it.inSession }.forEach {
		it.inSession = false
		it.send(SESSION_STOPPED, PUSH, 0, Unit)
	}

	/** Forgets a paired phone (all of them for null) and pushes DeviceDeleted (1016) to it, which ends its session. */
	@JvmOverloads
	fun pushDeviceDeleted(deviceId: String? = null) {
		paired.keys.removeIf { deviceId == null || it == deviceId }
		links.filter { it.inSession && (deviceId == null || it.header == deviceId) }.forEach {
			it.inSession = false
			it.send(DEVICE_DELETED, PUSH, 0, Unit)
		}
	}

	private fun pushStatus(cmd: Int, position: Int, requester: Link?) {
		val data = synchronized(cabin) { cabin.status(cmd, position) } ?: return
		links.filter { it.inSession || it == requester }.forEach { it.send(cmd, PUSH, position, data) }
	}

	private fun handle(link: Link, frame: JsonObject) {
		frame.get("header")?.takeIf { it.isJsonPrimitive }?.asString?.let { link.header = it }
		val cmd = frame.get("cmd_id")?.asInt ?: return
		val position = frame.get("position")?.asInt ?: 0
		val data = frame.get("data")?.takeUnless { it.isJsonNull }
		fun reply(value: Any?) = link.send(cmd, REPLY, position, value)
		when (cmd) {
			CREATE_DEVICE, UPDATE_DEVICE -> {
				val code = register(link.header, data, cmd == UPDATE_DEVICE)
				reply(code)
				if (code == 0) link.send(DEVICE_NAME, PUSH, 0, paired[link.header])
			}
			START_SESSION -> reply(startSession(link, data))
			STOP_SESSION -> {
				link.inSession = false
				reply(Unit)
			}
			KEEP_ALIVE -> reply(Unit).also { keepAlives++ }
			DEVICE_NAME -> {
				val name = data?.asString ?: return reply(-1)
				paired.computeIfPresent(link.header) { _, _ -> name }
				reply(0)
				link.send(DEVICE_NAME, PUSH, 0, name)
			}
			BASE_CAPABILITIES -> reply(description.baseCapabilities())
			EXTENDED_CAPABILITIES -> reply(description.extendedCapabilities())
			HAND_OF_DRIVE -> reply(description.handOfDrive)
			GET_BRAND -> reply(description.brand)
			GET_MODEL -> reply(description.model)
			POWER_TRAIN -> reply(mapOf("powerTrainType" to description.powerTrain))
			POWER_MODE -> reply(synchronized(cabin) { cabin.powerMode })
			VEHICLE_STATUS -> reply(synchronized(cabin) { cabin.vehicleStatus(position) })
			else -> {
				val answer = synchronized(cabin) { cabin.handle(cmd, position, data) }
					?: return say("no answer to command $cmd")
				answer.reply?.let { reply(it) }
				// a plain setting's reply is its new state: the other phones in session get it as a push
				if (answer.pushes.isEmpty()) links.filter { it.inSession && it != link }.forEach { it.send(cmd, PUSH, position, answer.reply) }
				answer.pushes.forEach { (pushCmd, pushPosition) ->
					// the state as it is when the answer goes, a later command's change too
					if (answer.later) timer.schedule({ link.send(pushCmd, PUSH, pushPosition, synchronized(cabin) { cabin.status(pushCmd, pushPosition) }) }, LATER_MS, TimeUnit.MILLISECONDS)
					else pushStatus(pushCmd, pushPosition, link)
				}
				answer.arrival?.let { arrive ->
					timer.schedule({
						if (synchronized(cabin) { cabin.arrive() }) answer.pushes.forEach { (pushCmd, pushPosition) -> pushStatus(pushCmd, pushPosition) }
					}, cabin.travelMs, TimeUnit.MILLISECONDS)
				}
			}
		}
	}

	/** CreateDevice / UpdateDevice: 0 success, 1 already registered (create), 2 wrong password, -1 malformed. */
	private fun register(deviceId: String, data: JsonElement?, update: Boolean): Int = synchronized(paired) {
		val password = data?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
		when {
			password == null || deviceId.isEmpty() -> -1
			password != servicePassword -> 2
			!update && paired.containsKey(deviceId) -> 1
			else -> {
				paired.getOrPut(deviceId) { "Phone ${++phones}" }
				0
			}
		}
	}

	/** StartSession: 0 success, 1 too many sessions, 2 wrong password, -1 malformed. */
	private fun startSession(link: Link, data: JsonElement?): Int = synchronized(links) {
		val pin = data?.takeIf { it.isJsonPrimitive && it.asJsonPrimitive.isString }?.asString
		when {
			pin == null -> -1
			pin != servicePassword -> 2
			links.count { it.inSession && it.header != link.header } >= maxSessions -> 1
			else -> {
				links.filter { it.header == link.header }.forEach { it.inSession = false }
				link.inSession = true
				0
			}
		}
	}

	private fun say(text: String) {
		if (log) println("[vehicle] $text")
	}

	/** One phone's connection: reads concatenated JSON frames, writes one frame per write with a short gap. */
	private inner class Link(private val socket: SSLSocket) {
		@Volatile var header = ""
		@Volatile var inSession = false
		private val writer = Executors.newSingleThreadScheduledExecutor { Thread(it, "vehicle-write").apply { isDaemon = true } }

		fun run() {
			try {
				val reader = JsonReader(InputStreamReader(socket.inputStream, Charsets.UTF_8)).apply { strictness = Strictness.LENIENT }
				while (reader.peek() != JsonToken.END_DOCUMENT) {
					val frame = JsonParser.parseReader(reader)
					say("<- $frame")
					if (frame.isJsonObject) try {
						handle(this, frame.asJsonObject)
					} catch (e: RuntimeException) {
						say("cannot answer $frame: $e")
					}
				}
			} catch (e: Exception) {
				say("link closed: $e")
			} finally {
				close()
			}
		}

		fun send(cmd: Int, type: Int, position: Int, data: Any?) {
			val json = if (data == Unit || data == null) JsonNull.INSTANCE else GSON.toJsonTree(data)
			val frame = JsonObject().apply {
				addProperty("header", header)
				addProperty("cmd_id", cmd)
				addProperty("cmd_type", type)
				addProperty("position", position)
				addProperty("data_type", when {
					json.isJsonNull -> 0
					json.isJsonPrimitive -> if (json.asJsonPrimitive.isNumber) 1 else 2
					else -> 3
				})
				if (!json.isJsonNull) add("data", json)
			}
			try {
				writer.execute { write(frame) }
			} catch (e: java.util.concurrent.RejectedExecutionException) {
				say("not sent (link closed): $frame")
			}
		}

		private fun write(frame: JsonObject) {
			try {
				socket.outputStream.apply { write(frame.toString().toByteArray(Charsets.UTF_8)) }.flush()
				say("-> $frame")
				Thread.sleep(FRAME_GAP_MS)
			} catch (e: IOException) {
				close()
			}
		}

		fun close() {
			inSession = false
			links.remove(this)
			writer.shutdown()
			try { socket.close() } catch (e: IOException) { }
		}
	}

	companion object {
		const val PORT = 50021
		const val HOST = "127.0.0.1"
		const val REPLY = 1
		const val PUSH = 2
		const val CREATE_DEVICE = 998
		const val UPDATE_DEVICE = 999
		const val START_SESSION = 1000
		const val BASE_CAPABILITIES = 1011
		const val VEHICLE_STATUS = 1012
		const val DEVICE_NAME = 1013
		const val STOP_SESSION = 1014
		const val SESSION_STOPPED = 1015
		const val DEVICE_DELETED = 1016
		const val KEEP_ALIVE = 1018
		const val GET_BRAND = 1019
		const val GET_MODEL = 1028
		const val HAND_OF_DRIVE = 1033
		const val POWER_MODE = 1034
		const val EXTENDED_CAPABILITIES = 2001
		const val POWER_TRAIN = 2002
		private const val FRAME_GAP_MS = 10L
		private const val LATER_MS = 300L
		private const val ALIAS = "vehicle"
		private const val SECRET = "stand-in"
		private val GSON = Gson()

		/** Starts the stand-in on 127.0.0.1:50021 (or the port given) and keeps it running; it prints its QR text. */
		@JvmStatic
		fun main(args: Array<String>) {
			StandInVehicle(args.firstOrNull()?.toInt() ?: PORT).apply { log = true }.start()
			Thread.currentThread().join()
		}

		private fun randomText(length: Int): String {
			val random = SecureRandom()
			return String(CharArray(length) { "abcdefghjkmnpqrstuvwxyz23456789"[random.nextInt(31)] })
		}

		/** A self-signed EC certificate, valid from now for a year, made by the JDK's keytool. */
		private fun makeCertificate(): KeyStore {
			val dir = Files.createTempDirectory("stand-in-vehicle")
			val file = dir.resolve("vehicle.p12")
			try {
				val keytool = Path.of(System.getProperty("java.home"), "bin", "keytool").toString()
				val process = ProcessBuilder(keytool, "-genkeypair", "-alias", ALIAS, "-keyalg", "EC", "-groupname", "secp256r1",
					"-dname", "CN=Stand-in vehicle", "-validity", "365", "-storetype", "PKCS12", "-keystore", file.toString(),
					"-storepass", SECRET, "-keypass", SECRET).redirectErrorStream(true).start()
				val output = process.inputStream.bufferedReader().readText()
				check(process.waitFor() == 0) { "keytool failed: $output" }
				return KeyStore.getInstance("PKCS12").apply { Files.newInputStream(file).use { load(it, SECRET.toCharArray()) } }
			} finally {
				Files.deleteIfExists(file)
				Files.deleteIfExists(dir)
			}
		}

		private fun thread(name: String, body: () -> Unit) = Thread(body, name).apply { isDaemon = true }.start()
	}
}
