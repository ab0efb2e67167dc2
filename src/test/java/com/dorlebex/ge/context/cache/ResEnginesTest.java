/*
 * Exercises the resource engines against files on the test classpath. PropEngine and MLResEngine
 * read properties files, XmlEngine finds XML nodes by their ID attribute, and the static manager
 * engines expose config, profile, content and message values. The two helpers write files into the
 * classpath root at run time. Each engine is therefore created only after its files exist, and
 * each helper call uses its own folder.
 */
package com.dorlebex.ge.context.cache;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.dorlebex.ge.context.cache.res.MLResEngine;
import com.dorlebex.ge.context.cache.res.PropEngine;
import com.dorlebex.ge.context.cache.res.XmlEngine;
import com.dorlebex.ge.context.cache.res.base.IEngine;
import com.dorlebex.ge.context.cache.res.base.IXEngine;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.function.Function;

import org.junit.jupiter.api.Test;

class ResEnginesTest {

	/**
	 * Writes a file in a folder of the classpath root, loads that folder, changes the file and
	 * reloads: key "k" must follow.
	 */
	private static void assertFolderReloads(String root, String folder, String file, String format,
			Function<String, IEngine> create) throws Exception {
		// getResource("") gives the classpath root, so files written here are the ones the engines
		// scan. This only works when that root is a plain directory and not a jar.
		Path dir = Paths.get(Thread.currentThread().getContextClassLoader().getResource("").toURI())
				.resolve(root).resolve(folder);
		Files.createDirectories(dir);
		// String.format puts a version number into the body; for example, "k=%d" becomes "k=1".
		Files.writeString(dir.resolve(file), String.format(format, 1));
		IEngine engine = create.apply(folder);
		assertEquals("1", engine.findContent("k").findTxt());
		Files.writeString(dir.resolve(file), String.format(format, 2));
		// reload must read the changed file from disk again, or the next assertion still sees "1".
		engine.reload();
		assertEquals("2", engine.findContent("k").findTxt());
	}

	/**
	 * Writes files "a" and "b" in a folder and makes the one listed first malformed: the other
	 * must still load.
	 */
	private static void assertMalformedFileSkipped(String root, String folder, String ext, String format,
			String malformed, Function<String, IEngine> create) throws Exception {
		Path dir = Paths.get(Thread.currentThread().getContextClassLoader().getResource("").toURI())
				.resolve(root).resolve(folder);
		Files.createDirectories(dir);
		// %<s reuses the same argument, so file a holds "a=a" or an element with ID and text both
		// "a"; a surviving key therefore reads as its own name.
		Files.writeString(dir.resolve("a" + ext), String.format(format, "a"));
		Files.writeString(dir.resolve("b" + ext), String.format(format, "b"));
		// listFiles has no guaranteed order, so the corrupted file is whichever is listed first,
		// and the expected key is taken from the other one.
		File first = dir.toFile().listFiles()[0];
		Files.writeString(first.toPath(), malformed);
		String other = first.getName().startsWith("a") ? "b" : "a";
		assertEquals(other, create.apply(folder).findContent(other).findTxt());
	}

	@Test
	void propEngineLooksUpBootFiles() throws Exception {
		assertEquals("test", PropEngine.createInstance().findValue("env"));
		assertEquals("8080", PropEngine.createInstance().findValue("conf", "port"));
		assertNull(PropEngine.createInstance().findValue("conf", "env"));
		// A key found in no file yields an empty string, whereas a named file that lacks the key
		// yields null.
		assertEquals("", PropEngine.createInstance().findValue("nope"));
		assertFolderReloads("boot", "props", "r.properties", "k=%d", PropEngine::createInstance);
		assertMalformedFileSkipped("boot", "badprops", ".properties", "%s=%<s", "k=\\uZZZZ", PropEngine::createInstance);
	}

	@Test
	void mlResEngineLooksUpI18nFiles() throws Exception {
		assertEquals("hi", MLResEngine.createInstance().findValue("hello"));
		assertEquals("ge", MLResEngine.createInstance().findValue("contents", "title"));
		assertNull(MLResEngine.createInstance().findValue("contents", "hello"));
		assertEquals("", MLResEngine.createInstance().findValue("nope"));
		assertFolderReloads("i18n", "texts", "r.properties", "k=%d", MLResEngine::createInstance);
	}

	@Test
	void xmlEngineLooksUpNodesById() throws Exception {
		IXEngine xe = XmlEngine.createInstance();
		assertEquals("main", xe.findValue("db"));
		assertEquals("database", xe.findContent("nodes", "db").getName());
		assertEquals("20", xe.findContent("max").findTxt());
		assertEquals("8", xe.findContent("nodes", "db", "pool").getValue());
		assertEquals("20", xe.findContent("nodes", "db", "pool", "max").findTxt());
		// findContentInAll reaches the same node as the full path, without the leading "nodes"
		// step.
		assertEquals("8", xe.findContentInAll("db", "pool").getValue());
		assertEquals("20", xe.findContentInAll("db", "pool", "max").findTxt());
		// An unknown single ID gives a placeholder whose getHasEnable is 0, whereas an unknown
		// step inside a path gives null.
		assertEquals(0, xe.findContent("nope").getHasEnable());
		assertNull(xe.findContent("nodes", "db", "nope"));
		assertFolderReloads("boot", "xml", "r.xml", "<r><n ID=\"k\">%d</n></r>", XmlEngine::createInstance);
		// A lone "<r>" is not well-formed XML, so that file fails to parse.
		assertMalformedFileSkipped("boot", "badxml", ".xml", "<r><n ID=\"%s\">%<s</n></r>", "<r>", XmlEngine::createInstance);
	}

	@Test
	void configAndProfileValues() {
		assertEquals("8080", ConfigManagerEngine.getTxt("port"));
		assertEquals(8080, ConfigManagerEngine.getIntValue("port"));
		assertEquals(8080L, ConfigManagerEngine.getLongValue("port"));
		// port exists only in the config source and env only in the profile source, so each
		// manager returns null for the other's key.
		assertNull(ConfigManagerEngine.getTxt("env"));
		assertEquals("test", ProfilesManagerEngine.getLocationTxt("env"));
		assertEquals(30, ProfilesManagerEngine.getIntValue("timeout"));
		assertEquals(30L, ProfilesManagerEngine.getLongValue("timeout"));
		assertNull(ProfilesManagerEngine.getTxt("port"));
	}

	@Test
	void contentAndMessageTexts() {
		assertEquals("ge", ContentsManagerEngine.getLocationTxt("title"));
		assertEquals(12, ContentsManagerEngine.getIntValue("size"));
		assertEquals(12L, ContentsManagerEngine.getLongValue("size"));
		assertNull(ContentsManagerEngine.getTxt("hello"));
		assertEquals("hi", MessageManagerEngine.getMessageTxt("hello"));
		assertEquals(909, MessageManagerEngine.getIntValue("code"));
		assertEquals(909L, MessageManagerEngine.getLongValue("code"));
		// title belongs to the contents source, so the message manager has no entry for it.
		assertNull(MessageManagerEngine.getLocationTxt("title"));
	}
}
