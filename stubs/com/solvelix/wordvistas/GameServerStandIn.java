// Stand-in for the game's own server (the service that c_GoogleAppEngine.m_Post talks to for
// c_Account.m_ServerPost, c_Multiplayer and c_Store's purchase check): a small HTTP server on
// loopback that keeps its users in memory and answers each request kind with what the game parses.
// A request is POST <server_url><action>?<params><data>&h=<hash> with the value as a text body
// ("x" when empty); the hash is MD5 of params+data+body+key, the key being the "us" value plus the
// account secret (the store's: plus the store secret). Actions:
//   upcl  login and client update: finds the user by a provider id (fbi, api), else by "us", else
//         makes a new one; applies the body's commits ("pl":{"co":[{"sp","de":[item,value,...]}]})
//         and module data ("md"); answers {"tm","lm","sp","cu","rv","uv","pl":[{"us","me","ii","iv"}],...},
//         rv and uv being the required and the offered client version (settings requiredVersion
//         and updateVersion, by default this build's, 272, so nothing prompts).
//   ldst  the state text last stored by svst for that user ("" when none).
//   svst  stores the body as the user's state; "ok".
//   gdpr  keeps the consent flags; "ok".
//   lgsg  a league game: the recorded game of another player for the same month, league, game
//         mode and level (its names and rounds as that player's client sent them), else game id
//         "0" with a random seed, which the client turns into a simulated opponent.
//   lgeg  keeps the finished game as a recording for later lgsg requests; "{}".
//   vepu  the purchase check: always answers not valid (error code 1), as billing is unpaid.
// Anything else, an unknown user, or a hash that does not match, is answered "error".
// It also stands in for the dictionary that c_SceneDictionaryDialog asks (dictionary_url):
//   defn  ws: the comma-separated words (the whole query comes URL-encoded, with a "ch" checksum
//         that is not checked); answers a JSON array with one {"luw","dws":[{"dw","ds","ndm"}]}
//         a word, in order, "ds" holding (meaning, source) pairs from definitions.txt beside this
//         file, or "ndm":true for a word that the file lacks.
package com.solvelix.wordvistas;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

public class GameServerStandIn{
	public static final int DEFAULT_PORT=8779;
	// The name given to c_GoogleAppEngine.m_Create as hashParam.
	public static final String HASH_PARAM="h";
	// The Account provider tags (c_AccountFacebook "fb", c_AccountApple "ap"); each sends "<tag>i".
	static final String[] PROVIDER_TAGS={"fb","ap"};
	// The source shown under each definition.
	static final String DEFINITIONS_SOURCE="from the server stand-in's definitions";

	static class User{
		String id;
		int stamp;
		TreeMap<Integer,Integer> items=new TreeMap<>();
		JsonObject modules=new JsonObject();
		String state="";
		String analyticsId="";
		String deviceId="";
		String referrer="";
		String track="";
		String gdprVersion="";
	}

	final String accountSecret;
	final String storeSecret;
	final Map<String,User> users=new HashMap<>();
	final Map<String,User> usersByProvider=new HashMap<>();
	final List<JsonObject> recordings=new ArrayList<>();
	final Random random=new Random();
	long nextUserId=100001;
	int nextStamp=1;
	int nextGameId=1;
	// Seconds the server's clock is ahead of this machine's; a test sets it to move to another day.
	long clockOffset;
	HttpServer server;
	// Settings, also as system properties: the versions sent as rv and uv.
	public int requiredVersion=Integer.getInteger("standin.requiredVersion",272);
	public int updateVersion=Integer.getInteger("standin.updateVersion",272);
	final Map<String,JsonArray> definitions=new HashMap<>();

	/**
	 * accountSecret is the secret given to c_Account.m_Create, storeSecret the suffix c_AppStore adds
	 * to the user id ("YOUR_STORE_SECRET"). A null secret turns off the hash check for those requests.
	 */
	public GameServerStandIn(String accountSecret,String storeSecret){
		this.accountSecret=accountSecret;
		this.storeSecret=storeSecret;
	}

	/**
	 * Listens on the loopback address; port 0 takes any free port (see getPort).
	 */
	public void start(int port) throws IOException{
		// definitions.txt beside this file: each line is a word, a tab and one meaning; a word may
		// have several lines.
		for(String line : new String(GameServerStandIn.class.getResourceAsStream("definitions.txt").readAllBytes(),StandardCharsets.UTF_8).split("\n")){
			int tab=line.indexOf('\t');
			if(tab>0 && !line.startsWith("#")){
				JsonArray meanings=definitions.computeIfAbsent(line.substring(0,tab).toLowerCase(),k->new JsonArray());
				meanings.add(line.substring(tab+1));
				meanings.add(DEFINITIONS_SOURCE);
			}
		}
		server=HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(),port),0);
		server.createContext("/",this::handle);
		server.start();
	}

	public int getPort(){
		return server.getAddress().getPort();
	}

	public void stop(){
		server.stop(0);
	}

	synchronized void handle(HttpExchange ex) throws IOException{
		String answer;
		try{
			String action=ex.getRequestURI().getPath().substring(1);
			String query=ex.getRequestURI().getRawQuery();
			if(query==null){
				query="";
			}
			String body=new String(ex.getRequestBody().readAllBytes(),StandardCharsets.UTF_8);
			answer=answer(action,query,body);
		}catch(RuntimeException e){
			answer="error";
		}
		byte[] bytes=answer.getBytes(StandardCharsets.UTF_8);
		ex.getResponseHeaders().set("Content-Type","text/plain;charset=UTF-8");
		ex.sendResponseHeaders(200,bytes.length);
		OutputStream out=ex.getResponseBody();
		out.write(bytes);
		out.close();
	}

	String answer(String action,String query,String body){
		if(action.equals("defn")){
			return define(parseQuery(URLDecoder.decode(query,StandardCharsets.UTF_8)));
		}
		Map<String,String> params=parseQuery(query);
		String secret=action.equals("vepu") ? storeSecret : accountSecret;
		if(secret!=null && !hashMatches(query,body,param(params,"us")+secret)){
			return "error";
		}
		// c_GoogleAppEngine.m_Post sends "x" for an empty value.
		String value=body.equals("x") ? "" : body;
		switch(action){
		case "upcl":
			return updateClient(params,value);
		case "vepu":
			return "{\"OK\":1,\"e\":1,\"m\":\"not valid\"}";
		}
		User user=findUser(params);
		if(user==null){
			return action.equals("ldst") ? "" : "error";
		}
		switch(action){
		case "ldst":
			return user.state;
		case "svst":
			user.state=value;
			return "ok";
		case "gdpr":
			user.track=param(params,"track");
			user.gdprVersion=param(params,"gdpr");
			return "ok";
		case "lgsg":
			return startLeagueGame(user,params);
		case "lgeg":
			return endLeagueGame(user,value);
		}
		return "error";
	}

	/**
	 * The query is the params given to m_Create, the request's data, then "&h=" and the hash; the
	 * hash covers everything before "&h=", the body and the key. An empty key means no hash is sent.
	 */
	static boolean hashMatches(String query,String body,String key){
		int at=query.lastIndexOf("&"+HASH_PARAM+"=");
		if(key.length()==0){
			return at==-1;
		}
		if(at==-1){
			return false;
		}
		String signed=query.substring(0,at);
		String hash=query.substring(at+HASH_PARAM.length()+2);
		return hash.equals(md5(signed+body+key));
	}

	/**
	 * c_Util.m_Hash (bb_md5.g_MD5): lowercase hex MD5 taking each char as one byte.
	 */
	static String md5(String text){
		try{
			byte[] digest=MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.ISO_8859_1));
			StringBuilder hex=new StringBuilder();
			for(byte b : digest){
				hex.append(String.format("%02x",b&255));
			}
			return hex.toString();
		}catch(NoSuchAlgorithmException e){
			throw new IllegalStateException(e);
		}
	}

	// The game does not URL-encode its params, so the raw query is split as it is.
	static Map<String,String> parseQuery(String query){
		Map<String,String> params=new HashMap<>();
		for(String pair : query.split("&")){
			int eq=pair.indexOf('=');
			if(eq>0 && !params.containsKey(pair.substring(0,eq))){
				params.put(pair.substring(0,eq),pair.substring(eq+1));
			}
		}
		return params;
	}

	static String param(Map<String,String> params,String name){
		String v=params.get(name);
		return v==null ? "" : v;
	}

	// A provider id wins over "us", so signing in on a second device reaches the same user.
	User findUser(Map<String,String> params){
		for(String tag : PROVIDER_TAGS){
			String id=param(params,tag+"i");
			if(id.length()!=0 && usersByProvider.containsKey(tag+":"+id)){
				return usersByProvider.get(tag+":"+id);
			}
		}
		return users.get(param(params,"us"));
	}

	String updateClient(Map<String,String> params,String value){
		User user=findUser(params);
		if(user==null){
			user=new User();
			user.id=String.valueOf(nextUserId++);
			user.stamp=nextStamp++;
			users.put(user.id,user);
		}
		for(String tag : PROVIDER_TAGS){
			String id=param(params,tag+"i");
			if(id.length()!=0){
				usersByProvider.put(tag+":"+id,user);
			}
		}
		if(params.containsKey("ref")){
			user.referrer=params.get("ref");
		}
		if(params.containsKey("dei")){
			user.deviceId=params.get("dei");
		}
		if(params.containsKey("ani")){
			user.analyticsId=params.get("ani");
		}
		if(value.startsWith("{")){
			JsonObject content=JsonParser.parseString(value).getAsJsonObject();
			JsonObject player=content.has("pl") ? content.getAsJsonObject("pl") : null;
			// Each commit holds (item, value) pairs. Every item the game registers is set, not
			// added, so a commit sent again does no harm.
			if(player!=null && player.has("co")){
				for(JsonElement commit : player.getAsJsonArray("co")){
					JsonArray pairs=commit.getAsJsonObject().getAsJsonArray("de");
					for(int i=0;i+1<pairs.size();i+=2){
						user.items.put(pairs.get(i).getAsInt(),pairs.get(i+1).getAsInt());
					}
				}
			}
			if(content.has("md")){
				for(Map.Entry<String,JsonElement> module : content.getAsJsonObject("md").entrySet()){
					user.modules.add(module.getKey(),module.getValue());
				}
			}
		}
		JsonObject me=new JsonObject();
		me.addProperty("us",user.id);
		me.addProperty("me",true);
		JsonArray ids=new JsonArray();
		JsonArray values=new JsonArray();
		for(Map.Entry<Integer,Integer> item : user.items.entrySet()){
			ids.add(item.getKey());
			values.add(item.getValue());
		}
		me.add("ii",ids);
		me.add("iv",values);
		JsonArray players=new JsonArray();
		players.add(me);
		ZonedDateTime now=now();
		JsonObject out=new JsonObject();
		out.addProperty("tm",now.toEpochSecond());
		out.addProperty("lm",now.getYear()*100+now.getMonthValue());
		out.addProperty("sp",user.stamp);
		// A client whose stamp is not this user's (new install, other user before) takes the
		// server's items as they are.
		out.addProperty("cu",param(params,"sp").equals(String.valueOf(user.stamp)) ? 0 : 1);
		out.addProperty("rv",requiredVersion);
		out.addProperty("uv",updateVersion);
		if(user.analyticsId.length()!=0){
			out.addProperty("ani",user.analyticsId);
		}
		out.add("pl",players);
		if(user.modules.size()!=0){
			out.add("md",user.modules);
		}
		return out.toString();
	}

	/** The server's clock: this machine's, moved on by clockOffset. */
	ZonedDateTime now(){
		return ZonedDateTime.now(ZoneOffset.UTC).plusSeconds(clockOffset);
	}

	String define(Map<String,String> params){
		JsonArray out=new JsonArray();
		for(String word : param(params,"ws").split(",")){
			JsonObject entry=new JsonObject();
			entry.addProperty("dw",word);
			entry.add("ds",definitions.containsKey(word) ? definitions.get(word) : new JsonArray());
			entry.addProperty("ndm",!definitions.containsKey(word));
			JsonArray entries=new JsonArray();
			entries.add(entry);
			JsonObject lookup=new JsonObject();
			lookup.addProperty("luw",word);
			lookup.add("dws",entries);
			out.add(lookup);
		}
		return out.toString();
	}

	String startLeagueGame(User user,Map<String,String> params){
		String month=param(params,"lm");
		String mode=param(params,"gm");
		String league=param(params,"lg");
		String level=param(params,"lv");
		JsonObject found=null;
		for(JsonObject rec : recordings){
			if(rec.get("lm").getAsString().equals(month) && rec.get("gm").getAsString().equals(mode)
				&& rec.get("lg").getAsString().equals(league) && rec.get("lv").getAsString().equals(level)
				&& !rec.get("us").getAsString().equals(user.id)
				&& (found==null || rec.get("mc").getAsInt()<found.get("mc").getAsInt())){
				found=rec;
			}
		}
		JsonObject out=new JsonObject();
		out.addProperty("gm",Integer.parseInt(mode));
		out.addProperty("lv",Integer.parseInt(level));
		if(found==null){
			out.addProperty("gi","0");
			out.addProperty("rs",random.nextInt(Integer.MAX_VALUE));
			return out.toString();
		}
		found.addProperty("mc",found.get("mc").getAsInt()+1);
		out.addProperty("gi",String.valueOf(nextGameId++));
		for(String key : new String[]{"us","un","fbi","lg","ls","rs","pt","wc","co","re","mc"}){
			out.add(key,found.get(key));
		}
		out.addProperty("mt",now().toEpochSecond());
		return out.toString();
	}

	/**
	 * The body is c_MultiplayerGame.p_ToJson: the sender's rounds under pt/wc/co/re, the
	 * opponent's under vpt/vwc/vco. The sender's side becomes a recording others can play against.
	 */
	String endLeagueGame(User user,String value){
		JsonObject game=JsonParser.parseString(value).getAsJsonObject();
		JsonObject rec=new JsonObject();
		for(String key : new String[]{"un","fbi","lm","lg","ls","lv","gm","rs","pt","wc","co","re"}){
			rec.add(key,game.get(key));
		}
		rec.addProperty("us",user.id);
		rec.addProperty("mc",0);
		recordings.add(rec);
		return "{}";
	}

	/**
	 * For running by hand: GameServerStandIn [port [accountSecret [storeSecret]]]; blocks until
	 * killed.
	 */
	public static void main(String[] args) throws Exception{
		int port=args.length>0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
		GameServerStandIn s=new GameServerStandIn(args.length>1 ? args[1] : null,args.length>2 ? args[2] : null);
		s.start(port);
		System.out.println("GameServerStandIn on port "+s.getPort());
		Thread.currentThread().join();
	}
}
