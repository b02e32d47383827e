package stub;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import com.fasterxml.jackson.databind.ObjectMapper;

import kt.alticast.interactive.service.cpn.CPNService;
import kt.alticast.interactive.service.cpn.CPNServiceImpl;

/**
 * 스탠드인: CPNService 를 호출자에게 내주는 호스트 프레임워크의 몫만 한다.
 * 사용법: CpnHost <serverUrl> <메소드명> <인자...> (정수는 숫자, ConsumeReq 는 JSON). ResultCpn 을 JSON 으로 찍는다.
 */
public class CpnHost {

	public static void main(String[] args) throws Exception {
		ObjectMapper mapper = new ObjectMapper();
		CPNService service = new CPNServiceImpl(args[0]);
		for (Method m : CPNService.class.getMethods()) {
			if (m.getName().equals(args[1])) {
				Class<?>[] types = m.getParameterTypes();
				Object[] values = new Object[types.length];
				for (int i = 0; i < types.length; i++) {
					values[i] = types[i] == String.class ? args[i + 2] : mapper.readValue(args[i + 2], types[i]);
				}
				try {
					System.out.println(mapper.writerWithDefaultPrettyPrinter().writeValueAsString(m.invoke(service, values)));
				} catch (InvocationTargetException e) {
					throw (Exception) e.getCause();
				}
				return;
			}
		}
		throw new IllegalArgumentException("CPNService 에 없는 메소드: " + args[1]);
	}
}
